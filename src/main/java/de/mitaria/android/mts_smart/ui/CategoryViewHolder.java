/*
 * Holds the checkbox, name and arrow views of one category row, found by id once. CategoryBinder
 * and CategoryCheckClickListener read the fields directly, and getArrow exposes the arrow outside
 * the package.
 */
package de.mitaria.android.mts_smart.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import tellh.com.recyclertreeview_lib.TreeViewBinder;
import de.mitaria.android.mts_smart.demo.R;

public final class CategoryViewHolder
        extends TreeViewBinder.ViewHolder
{

    CheckBox checkBox;
    TextView nameView;
    ImageView arrowView;

    public CategoryViewHolder(final View view)
    {
        super(view);

        arrowView = (ImageView) view.findViewById(R.id.arrow);
        nameView = (TextView) view.findViewById(R.id.name);
        checkBox = (CheckBox) view.findViewById(R.id.select);
    }

    public final ImageView getArrow()
    {
        return arrowView;
    }
}
