/*
 * Holds the caption text, button area and button icon of one location row, looked up once per
 * inflated row.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class LocationViewHolder extends RecyclerView.ViewHolder {

    TextView caption;
    RelativeLayout button;
    ImageView buttonIcon;

    LocationViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the layout lacks an id; each cast requires the view in
        // the layout to have the matching type.
        caption = (TextView) itemView.findViewById(R.id.caption);
        button = (RelativeLayout) itemView.findViewById(R.id.button);
        buttonIcon = (ImageView) itemView.findViewById(R.id.buttonIcon);
    }

}
