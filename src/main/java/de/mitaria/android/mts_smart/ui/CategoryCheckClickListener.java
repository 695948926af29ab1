package de.mitaria.android.mts_smart.ui;

import android.view.View;

import c.a.a.b_2;

/**
 * Copies the checkbox state into the category item and adjusts each ancestor's count by one.
 */
final class CategoryCheckClickListener implements View.OnClickListener
{
    final CategoryBinder adapter;
    final CategoryViewHolder holder;
    final CategoryItem item;
    final b_2 flexItem;

    CategoryCheckClickListener(CategoryBinder adapter, CategoryViewHolder holder, CategoryItem item, b_2 flexItem)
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
        b_2 parentFlexItem = flexItem.h();
        // Only ancestors change: this category's own selectedCount and its children's checked
        // states stay as they are.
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
            adapter.selectionListener.notifyDataSetChanged();
        }
    }
}
