/*
 * Finds the caption text, the button layout and the icon image of an inflated row once, so they
 * can be reused on each bind. A field is null when the layout has no view with the matching id.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class CaptionHolder extends RecyclerView.ViewHolder {

    TextView caption;
    RelativeLayout button;
    ImageView buttonIcon;

    CaptionHolder(View view) {
        super(view);
        caption = (TextView) view.findViewById(R.id.caption);
        button = (RelativeLayout) view.findViewById(R.id.button);
        buttonIcon = (ImageView) view.findViewById(R.id.buttonIcon);
    }
}
