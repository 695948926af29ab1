/*
 * Keeps the name text, the icon image and the selection checkbox of a category row, found once per
 * inflated view and reused on each bind. The checkbox uses the id select.
 */
package de.mitaria.android.mts_smart.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

/**
 * Holds recycled category views
 *
 */
final class CategoryHolder extends RecyclerView.ViewHolder {

    TextView name;
    ImageView image;
    CheckBox checkBox;

    public CategoryHolder(View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.name);
        image = (ImageView) view.findViewById(R.id.image);
        checkBox = (CheckBox) view.findViewById(R.id.select);
    }
}
