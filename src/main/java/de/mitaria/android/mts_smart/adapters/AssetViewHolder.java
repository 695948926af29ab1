/*
 * Holds the caption text, the clickable button area and the icon of one recycle_asset row. They
 * are looked up once, when the holder is created, so binding does not search the view tree again.
 * Any of them is null if the layout lacks its id.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class AssetViewHolder extends RecyclerView.ViewHolder {

    AssetViewHolder(final View itemView) {
        super(itemView);
        caption = (TextView) itemView.findViewById(R.id.caption);
        buttonLayout = (RelativeLayout) itemView.findViewById(R.id.button);
        buttonIcon = (ImageView) itemView.findViewById(R.id.buttonIcon);
    }

    TextView caption;
    RelativeLayout buttonLayout;
    ImageView buttonIcon;
}
