/*
 * Handles a tap on an asset row's name. It flips the AssetItem's check flag itself and mirrors it
 * onto the checkbox. It then moves every ancestor category's selectedCount by one in the same
 * direction and refreshes the tree adapter and CategoryAdapter when they are set.
 */
package de.mitaria.android.mts_smart.ui;

import android.view.View;

import tellh.com.recyclertreeview_lib.TreeNode;

final class AssetRowClickListener implements View.OnClickListener
{
    final AssetItem item;
    final AssetAdapter adapter;
    final AssetViewHolder holder;
    final TreeNode node;

    AssetRowClickListener(AssetAdapter adapter, AssetItem item, AssetViewHolder holder, TreeNode node)
    {
        super();
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public final void onClick(View view)
    {
        if (item.checked)
        {
            item.checked = false;
        }
        else
        {
            item.checked = true;
        }

        // Here the item drives the checkbox, while in the checkbox listener the box drives the
        // item. setChecked does not fire the checkbox's click listener, so the counts change only
        // once per tap.
        holder.checkBox.setChecked(item.checked);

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
