/*
 * Finds the caption, the button layout and the icon of an inflated location row once per view so
 * each bind reuses them. A field is null when the layout lacks the matching id.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

final class LocationHolder extends RecyclerView.ViewHolder {

        TextView caption;
        RelativeLayout button;
        ImageView buttonIcon;

        LocationHolder(View view) {
            super(view);
            caption = (TextView) view.findViewById(R.id.caption);
            button = (RelativeLayout) view.findViewById(R.id.button);
            buttonIcon = (ImageView) view.findViewById(R.id.buttonIcon);
        }
    }
