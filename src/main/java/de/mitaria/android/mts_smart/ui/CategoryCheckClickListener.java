/*
 * Handles a tap on a category's checkbox. It stores the box's new state on the CategoryItem and
 * moves selectedCount by one on every ancestor category. It then refreshes the adapters set on the
 * CategoryBinder. Only the ancestors' counts change; this category's own count and its children's
 * check flags stay as they are.
 */
package de.mitaria.android.mts_smart.ui;

import android.view.View;

import tellh.com.recyclertreeview_lib.TreeNode;

final class CategoryCheckClickListener implements View.OnClickListener
{
    final CategoryBinder binder;
    final CategoryViewHolder holder;
    final CategoryItem item;
    final TreeNode node;

    CategoryCheckClickListener(CategoryBinder binder, CategoryViewHolder holder, CategoryItem item, TreeNode node)
    {
        this.binder = binder;
        this.holder = holder;
        this.item = item;
        this.node = node;
    }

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

        if (binder.fastAdapter != null)
        {
            binder.fastAdapter.notifyDataSetChanged();
        }

        if (binder.selectionListener != null)
        {
            // Unlike the asset listeners, this sends only a full refresh to CategoryAdapter,
            // without a range notification first.
            binder.selectionListener.notifyDataSetChanged();
        }
    }
}
