/*
 * Wraps a product as tree node content for the asset layout. It adds a check flag that
 * AssetAdapter and the asset listeners read and write. getName reads the product's name, so asset
 * must be set.
 */
package de.mitaria.android.mts_smart.ui;

import tellh.com.recyclertreeview_lib.LayoutItemType;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Product;

public final class AssetItem implements LayoutItemType, SelectableItem
{
    public Product asset;

    /**
     * Starts unchecked and is changed in place by the click listeners.
     */
    public boolean checked = false;

    public AssetItem(Product asset)
    {
        this.asset = asset;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_asset;
    }

    @Override
    public final String getName()
    {
        return asset.getName();
    }

    @Override
    public final boolean isChecked()
    {
        return checked;
    }

    @Override
    public final void setChecked(boolean isChecked)
    {
        checked = isChecked;
    }
}
