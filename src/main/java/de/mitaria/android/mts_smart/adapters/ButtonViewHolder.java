/*
 * Holds the caption, icon and clickable layout of one document row, looked up once from the
 * inflated view so DocumentAdapter can bind them directly.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class ButtonViewHolder extends RecyclerView.ViewHolder
{
    TextView caption;
    ImageView buttonIcon;
    RelativeLayout button;

    ButtonViewHolder(View itemView)
    {
        super(itemView);

        caption = (TextView) itemView.findViewById(R.id.caption);
        button = (RelativeLayout) itemView.findViewById(R.id.button);
        buttonIcon = (ImageView) itemView.findViewById(R.id.buttonIcon);
    }
}
