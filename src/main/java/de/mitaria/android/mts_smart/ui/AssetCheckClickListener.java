package de.mitaria.android.mts_smart.ui;

import android.view.View;

import c.a.a.b_2;

/**
 * Copies the checkbox state into the asset item after a tap, then updates every ancestor
 * category's count.
 */
final class AssetCheckClickListener implements View.OnClickListener
{
    final AssetItem item;
    final AssetAdapter adapter;
    final AssetViewHolder holder;
    final b_2 flexItem;

    AssetCheckClickListener(AssetAdapter adapter, AssetViewHolder holder, AssetItem item, b_2 flexItem)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.flexItem = flexItem;
    }

    @Override
    public final void onClick(View view)
    {
        if (holder.checkBox.isChecked())
        {
            item.checked = true;
        }
        else
        {
            item.checked = false;
        }

        // update the selection count of every parent category
        b_2 parentFlexItem = flexItem.h();
        // Every ancestor, not just the direct parent, changes by one, so a count covers all
        // checked items beneath it. Example: checking an asset two levels deep raises both
        // categories by 1.
        while (parentFlexItem != null)
        {
            CategoryItem categoryItem = (CategoryItem) parentFlexItem.d();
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
            parentFlexItem = parentFlexItem.h();
        }

        if (adapter.fastAdapter != null)
        {
            adapter.fastAdapter.d();
        }

        if (adapter.selectionListener != null)
        {
            adapter.selectionListener.notifyItemRangeChanged(0, adapter.selectionListener.getItemCount() - 1);
            adapter.selectionListener.notifyDataSetChanged();
        }
    }
}
