/*
 * Pairs a tree node with the name used to sort and filter it.
 */
package de.mitaria.android.mts_smart.adapters;

import tellh.com.recyclertreeview_lib.TreeNode;

final class CategoryItem {
        String name;
        TreeNode node;
    }
