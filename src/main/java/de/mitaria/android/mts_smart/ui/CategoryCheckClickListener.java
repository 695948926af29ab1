package de.mitaria.android.mts_smart.ui;

import android.view.View;

import tellh.com.recyclertreeview_lib.TreeNode;

/**
 * Copies the checkbox state into the category item and adjusts each ancestor's count by one.
 */
final class CategoryCheckClickListener implements View.OnClickListener
{
    final CategoryBinder adapter;
    final CategoryViewHolder holder;
    final CategoryItem item;
    final TreeNode flexItem;

    CategoryCheckClickListener(CategoryBinder adapter, CategoryViewHolder holder, CategoryItem item, TreeNode flexItem)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.flexItem = flexItem;
    }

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
        TreeNode parentFlexItem = flexItem.getParent();
        // Only ancestors change: this category's own selectedCount and its children's checked
        // states stay as they are.
        while (parentFlexItem != null)
        {
            CategoryItem categoryItem = (CategoryItem) parentFlexItem.getContent();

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

            parentFlexItem = parentFlexItem.getParent();
        }

        if (adapter.fastAdapter != null)
        {
            adapter.fastAdapter.notifyDataSetChanged();
        }

        if (adapter.selectionListener != null)
        {
            adapter.selectionListener.notifyDataSetChanged();
        }
    }
}
