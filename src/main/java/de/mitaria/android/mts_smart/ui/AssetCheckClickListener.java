/*
 * Handles a tap on an asset row's checkbox. It copies the box's new state into the AssetItem and
 * moves selectedCount by one on every ancestor category. It then refreshes the tree adapter and
 * CategoryAdapter, each only if set.
 */
package de.mitaria.android.mts_smart.ui;

import android.view.View;

import tellh.com.recyclertreeview_lib.TreeNode;

final class AssetCheckClickListener implements View.OnClickListener
{
    final AssetItem item;
    final AssetAdapter adapter;
    final AssetViewHolder holder;
    final TreeNode node;

    AssetCheckClickListener(AssetAdapter adapter, AssetViewHolder holder, AssetItem item, TreeNode node)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.node = node;
    }

    @Override
    public final void onClick(View view)
    {
        // The checkbox has already toggled when onClick runs, so this reads its new state.
        if (holder.checkBox.isChecked())
        {
            item.checked = true;
        }
        else
        {
            item.checked = false;
        }

        // update the selection count of every parent category
        TreeNode ancestor = node.getParent();
        while (ancestor != null)
        {
            CategoryItem categoryItem = (CategoryItem) ancestor.getContent();
            if (categoryItem != null)
            {
                if (item.checked)
                {
                    categoryItem.selectedCount++;
                }
                else
                {
                    categoryItem.selectedCount--;
                }
            }
            ancestor = ancestor.getParent();
        }

        if (adapter.fastAdapter != null)
        {
            adapter.fastAdapter.notifyDataSetChanged();
        }

        if (adapter.selectionListener != null)
        {
            adapter.selectionListener.notifyItemRangeChanged(0, adapter.selectionListener.getItemCount());
            adapter.selectionListener.notifyDataSetChanged();
        }
    }
}
