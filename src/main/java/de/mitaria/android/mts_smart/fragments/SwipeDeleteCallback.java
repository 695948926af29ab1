/*
 * Lets the user delete a time-stamp entry from InventoryFragment's list by swiping it left or
 * right. The swiped row's item is deleted through the tracker time-stamp DAO, and then the
 * fragment rebuilds its list. Dragging rows is disabled.
 */
package de.mitaria.android.mts_smart.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

import java.util.List;

// swipe delete support on dialog
final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    final InventoryFragment fragment;

    SwipeDeleteCallback(InventoryFragment owner, int dragDirs, int swipeDirs) {
        // swipe left or right
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        fragment = owner;
    }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            if (fragment.assetsAdapter != null) {
                List<UsageStats> list = fragment.assetsAdapter.getItems();
                if (list != null) {
                    int listPosition = viewHolder.getAdapterPosition();
                    // getAdapterPosition returns -1 while the row is no longer bound or a layout
                    // is pending, so this range check skips stale swipes.
                    if (listPosition >= 0 && listPosition < list.size()) {
                        UsageStats itemToDelete = list.get(listPosition);
                        if (itemToDelete != null) {
                            MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().delete(itemToDelete);
                            // The whole list is reloaded after the delete, instead of removing a
                            // single row from the adapter.
                            fragment.refreshAssetList();
                        }
                    }
                }
            }
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false rejects every move, which fits the drag directions being 0.
            return false;
        }
}
