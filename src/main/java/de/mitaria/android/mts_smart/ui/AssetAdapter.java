/*
 * Binds the asset rows of a tree view. Each node's content is an AssetItem, whose product supplies
 * the text through TrackerDataHelper and an image from its symbol; the item also holds the check
 * state. Each bind attaches new checkbox, click and long-click listeners. The click listeners hold
 * this binder so they can reach the tree adapter and CategoryAdapter given through the two
 * setters. When a setter has not been called, the listeners skip that refresh.
 */
package de.mitaria.android.mts_smart.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.CategoryAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;

public final class AssetAdapter
        extends TreeViewBinder
{
    /**
     * Both are read by the click listeners after a check change; a null field means that refresh
     * is skipped.
     */
    TreeViewAdapter fastAdapter;
    CategoryAdapter selectionListener;

    public final void setFastAdapter(TreeViewAdapter treeAdapter)
    {
        fastAdapter = treeAdapter;
    }

    public final void setSelectionListener(CategoryAdapter categoryAdapter)
    {
        selectionListener = categoryAdapter;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_asset;
    }

    @Override
    public final RecyclerView.ViewHolder provideViewHolder(View v)
    {
        return new AssetViewHolder(v);
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, int position, TreeNode node)
    {
        AssetViewHolder assetViewHolder = (AssetViewHolder) holder;
        // The node content must be an AssetItem; any other content makes the cast throw.
        AssetItem assetItem = (AssetItem) node.getContent();

        String assetName = TrackerDataHelper.describeAsset(assetItem.asset);

        assetViewHolder.nameView.setText(assetName);

        // The check state comes from the item, not the recycled checkbox. The listeners are new on
        // each bind, so they always refer to this row's item and node.
        assetViewHolder.checkBox.setChecked(assetItem.checked);
        assetViewHolder.checkBox.setOnClickListener(new AssetCheckClickListener(this, assetViewHolder, assetItem, node));
        assetViewHolder.nameView.setOnClickListener(new AssetRowClickListener(this, assetItem, assetViewHolder, node));
        assetViewHolder.nameView.setOnLongClickListener(new AssetLongClickListener(this));

        String code = assetItem.asset.getSymbol();
        // A null code clears the image; a lookup result of 0 falls back to
        // R.drawable.unknown.
        if (code != null)
        {
            int drawable = MainApplication.getInstance().getDrawableIdByName(code, null);

            if (drawable == 0)
            {
                drawable = R.drawable.unknown;
            }

            assetViewHolder.imageView.setImageResource(drawable);
        }
        else
        {
            assetViewHolder.imageView.setImageDrawable(null);
        }
    }
}
