/*
 * Reacts to clicks on tree nodes that have children: it rotates the row's arrow toward the state
 * opposite isExpand() and, when isExpand() is false at that moment, asks the fragment's tree
 * adapter to collapse the node's siblings. onClick always returns false, and leaf clicks do
 * nothing here.
 */
package de.mitaria.android.mts_smart.fragments;

import android.support.v7.widget.RecyclerView.ViewHolder;
import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import android.widget.ImageView;

import de.mitaria.android.mts_smart.ui.CategoryViewHolder;

final class ExpandToggleListener implements TreeViewAdapter.OnTreeNodeListener
{
	final CategoryFragment fragment;



	ExpandToggleListener(CategoryFragment fragment)
	{
		this.fragment = fragment;
	}


	@Override
	public final boolean onClick(TreeNode treeNode, ViewHolder viewHolder)
	{
		// Only non-leaf rows reach the CategoryViewHolder cast in onToggle.
		if (!treeNode.isLeaf())
		{
			onToggle(!treeNode.isExpand(), viewHolder);
			if (!treeNode.isExpand())
				this.fragment.adapter.collapseBrotherNode(treeNode);
		}

		return false;
	}



	// Turns the arrow a quarter turn when a node is expanded or collapsed
	@Override
	public final void onToggle(boolean expand, ViewHolder viewHolder)
	{
		ImageView arrow = ((CategoryViewHolder)viewHolder).getArrow();
		// Expanding turns +90 degrees and collapsing -90, so alternating clicks bring the arrow
		// back to its starting angle.
		int degree = expand ? 90 : -90;
		arrow.animate().rotationBy(degree).start();
	}
}
