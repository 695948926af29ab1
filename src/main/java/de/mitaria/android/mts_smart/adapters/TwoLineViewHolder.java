/*
 * Holds the caption and the second text line of a two-line row, both found once in the
 * constructor; either is null if the layout lacks its id.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class TwoLineViewHolder extends RecyclerView.ViewHolder {

    TwoLineViewHolder(final View itemView) {
        super(itemView);
        caption = (TextView) itemView.findViewById(R.id.caption);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    TextView caption;
    TextView text;
}
