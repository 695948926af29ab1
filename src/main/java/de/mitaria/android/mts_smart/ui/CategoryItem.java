/*
 * Wraps an Address as the category content of a tree node. It holds a check flag and a
 * selectedCount that the click listeners raise or lower by one as items below it are checked or
 * unchecked.
 */
package de.mitaria.android.mts_smart.ui;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Address;

public final class CategoryItem implements LayoutItemType, SelectableItem
{

    public Address category;

    public boolean checked = false;

    /**
     * Starts at 0. CategoryBinder tints the arrow red while this is above 0.
     */
    public int selectedCount = 0;

    public CategoryItem(Address category)
    {
        this.category = category;
    }

    @Override
    public final String getName()
    {
        return category.getName();
    }

    @Override
    public final boolean isChecked()
    {
        return checked;
    }

    @Override
    public final void setChecked(boolean isChecked)
    {
        this.checked = isChecked;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_category;
    }
}
