/*
 * Holds the name, image and checkbox views of one asset row, found once by id. AssetAdapter and
 * its click listeners read these fields directly within the package.
 */
package de.mitaria.android.mts_smart.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import tellh.com.recyclertreeview_lib.TreeViewBinder;
import de.mitaria.android.mts_smart.demo.R;

public final class AssetViewHolder extends TreeViewBinder.ViewHolder
{
    TextView nameView;
    ImageView imageView;
    CheckBox checkBox;

    public AssetViewHolder(View view)
    {
        super(view);

        nameView = (TextView) view.findViewById(R.id.name);
        imageView = (ImageView) view.findViewById(R.id.image);
        checkBox = (CheckBox) view.findViewById(R.id.select);
    }
}
