package de.mitaria.android.mts_smart.adapters;

import category.tree.model.CategoryNode;

/**
 * One flattened row: display name and the tree node it came from.
 */
final class CategoryItem {
        String name;
        CategoryNode asset;
    }
