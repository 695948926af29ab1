/*
 * Android text filter for CategoryAdapter. performFiltering matches item names against the lowered
 * constraint, and publishResults swaps the matches into the adapter's items and notifies it. Each
 * search starts again from allItems, so a shorter query widens the result.
 */
package de.mitaria.android.mts_smart.adapters;

import android.util.Log;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

final class CategoryFilter extends Filter {


        final CategoryAdapter adapter;

        private CategoryFilter(CategoryAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        CategoryFilter(CategoryAdapter adapter, byte unused) {
            this(adapter);
        }

        @Override
        protected final FilterResults performFiltering(CharSequence constraint) {
            final FilterResults results = new FilterResults();
            // A null constraint throws here, so callers must pass text. An empty string matches
            // every item.
            final List<CategoryItem> matchingItems = filterCategories(constraint.toString().toLowerCase());
            results.values = matchingItems;
            results.count = matchingItems.size();
            return results;
        }

        /**
         * Filter incoming categories with incoming text
         */
        private List<CategoryItem> filterCategories(String filterString) {
            final List<CategoryItem> matchingItems = new ArrayList<>();

            // allItems holds the full flattened list from the constructor, so each search
            // starts from all items.
            if(adapter.allItems == null) {
                adapter.allItems = adapter.items;
            }

            // Loops over an array copy, so the loop is independent of later changes to the list.
            final CategoryItem[] itemArray = adapter.allItems.toArray(new CategoryItem[adapter.allItems.size()]);

            for(CategoryItem item : itemArray) {
                // Case-insensitive substring test: for example, "pump" matches "Water PUMP 3".
                // Every item needs a non-null name.
                if (item.name.toLowerCase().contains(filterString.toLowerCase())) {
                    matchingItems.add(item);
                }
            }

            return matchingItems;
        }

        @Override
        protected final void publishResults(CharSequence constraint, FilterResults results) {
            Log.d("results", "called");
            if (results.values instanceof List) {
                // Replaces the shown list. Results that are not a List leave items as they are,
                // and the view is refreshed either way.
                adapter.items = (List<CategoryItem>) results.values;
            }
            adapter.notifyDataSetChanged();
        }
    }
