/*
 * Applies a checkbox tap on a category or asset row to its tree node. The content's checked flag
 * follows the checkbox, and each ancestor category's selectedCount moves up or down by one. The
 * tree adapter in CategoryAdapter.listener is then refreshed.
 */
package de.mitaria.android.mts_smart.adapters;

import android.view.View;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.LayoutItemType;

import de.mitaria.android.mts_smart.ui.SelectableItem;

final class CategoryClickListener implements View.OnClickListener {

        private final CategoryAdapter adapter;
        private final CategoryItem item;
        private final CategoryHolder holder;

        @Override
        public final void onClick(View v) {

            TreeNode node = item.node;
            LayoutItemType content = item.node.getContent();

            // The CheckBox toggles itself before onClick runs, so this reads the new state, which
            // the content then copies.
            if (holder.checkBox.isChecked()) {
                ((SelectableItem) content).setChecked(true);
            } else {
                ((SelectableItem) content).setChecked(false);
            }

            // Update the selection count of all parent categories
            TreeNode ancestor = node.getParent();
            // Each ancestor's content must be a ui CategoryItem, or the cast fails. For example,
            // checking an asset two levels deep raises both enclosing categories' counts by one.
            while (ancestor != null) {
                de.mitaria.android.mts_smart.ui.CategoryItem parent =
                        (de.mitaria.android.mts_smart.ui.CategoryItem) ancestor.getContent();
                if (parent != null) {
                    if (((SelectableItem) content).isChecked()) {
                        parent.selectedCount++;
                    } else {
                        parent.selectedCount--;
                    }
                }
                ancestor = ancestor.getParent();
            }

            if (adapter.listener != null) {
                adapter.listener.notifyDataSetChanged();
            }

        }

        CategoryClickListener(CategoryAdapter adapter, CategoryItem item, CategoryHolder holder) {
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
        }
    }
