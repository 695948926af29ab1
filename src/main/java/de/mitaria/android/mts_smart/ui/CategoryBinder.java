/*
 * Binds the category rows of the tree view from CategoryItem node content. A row shows the name,
 * the check state with a click listener, and an arrow. The arrow's angle, visibility and tint show
 * whether the node is expanded, whether it is a leaf, and whether anything below it is selected.
 * The tree adapter and CategoryAdapter given through the setters reach CategoryCheckClickListener
 * through this binder, which it uses to refresh both after a tap.
 */
package de.mitaria.android.mts_smart.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;
import de.mitaria.android.mts_smart.demo.R;

public final class CategoryBinder extends TreeViewBinder
{

    TreeViewAdapter fastAdapter;
    de.mitaria.android.mts_smart.adapters.CategoryAdapter selectionListener;

    public final void setFastAdapter(TreeViewAdapter treeAdapter)
    {
        fastAdapter = treeAdapter;
    }

    public final void setSelectionListener(de.mitaria.android.mts_smart.adapters.CategoryAdapter selectionListener)
    {
        this.selectionListener = selectionListener;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.item_category;
    }

    @Override
    public final RecyclerView.ViewHolder provideViewHolder(View view)
    {
        return new CategoryViewHolder(view);
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, int position, TreeNode node)
    {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.arrowView.setRotation(0);
        categoryViewHolder.arrowView.setImageResource(R.drawable.ic_keyboard_arrow_right_black_18dp);
        // An expanded node turns the arrow by 90 degrees; a collapsed one shows it at 0.
        int rotation = node.isExpand() ? 90 : 0;
        categoryViewHolder.arrowView.setRotation(rotation);
        CategoryItem categoryItem = (CategoryItem) node.getContent();

        // A positive selectedCount, e.g. one checked asset anywhere below, tints the arrow red. A
        // count of zero or below tints it black.
        if (categoryItem.selectedCount > 0)
        {
            categoryViewHolder.arrowView.setColorFilter(Color.RED);
        }
        else
        {
            categoryViewHolder.arrowView.setColorFilter(Color.BLACK);
        }

        categoryViewHolder.nameView.setText(categoryItem.category.getName());
        // INVISIBLE hides the arrow on leaves but keeps its space in the layout.
        if (node.isLeaf())
        {
            categoryViewHolder.arrowView.setVisibility(View.INVISIBLE);
        }
        else
        {
            categoryViewHolder.arrowView.setVisibility(View.VISIBLE);
        }

        categoryViewHolder.checkBox.setChecked(categoryItem.checked);
        // Each bind creates a new listener, so a recycled checkbox acts on this row's item and
        // node.
        categoryViewHolder.checkBox.setOnClickListener(new CategoryCheckClickListener(this, categoryViewHolder, categoryItem, node));
    }
}
