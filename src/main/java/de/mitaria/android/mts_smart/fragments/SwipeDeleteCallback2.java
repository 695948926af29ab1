/*
 * Swipe to delete for the scan result list: the swiped entry is removed from the adapter's list,
 * its matching backup is deleted, and its DAO row is removed. If entries remain, the adapter is
 * told to redraw; once the list is empty, the rows are reloaded from the database and the
 * fragment's empty view or list container is shown to match. Everything is reached through the
 * fragment's adapter, listView and emptyView fields.
 */
package de.mitaria.android.mts_smart.fragments;

import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Bill;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

import java.util.List;

final class SwipeDeleteCallback2 extends ItemTouchHelper.SimpleCallback {

    final ScanResultFragment fragment;

    SwipeDeleteCallback2(ScanResultFragment fragment, int dragDirs, int swipeDirs) {
        // The superclass always gets no drag directions and right swipes only; the dragDirs and
        // swipeDirs arguments are not passed on.
        super(0, ItemTouchHelper.RIGHT);
        this.fragment = fragment;
    }

    //region Public overrides

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (this.fragment.adapter == null)
            return;

        List<UsageStats> scanResults = this.fragment.adapter.getUsages();

        if (scanResults == null)
            return;

        // A holder that is no longer bound reports a negative position and is ignored, as is any
        // index past the list's end.
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 && position < scanResults.size()) {
            UsageStats item = scanResults.remove(position);

            if (item == null)
                return;

            // The backup is looked up from the item before its own row is deleted.
            Bill backup = TrackerDataHelper.findBackupForTimeStamp(item);
            TrackerDataHelper.deleteBackup(backup);

            MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().delete(item);

            // Example: swiping the last of three entries away leaves zero, so the rows are
            // reloaded; with nothing left in the database the empty view is shown and the list
            // container hidden.
            if(scanResults.size() == 0){

                // If the list view is not found in the activity, the method returns without
                // switching views or updating the adapter.
                View view = this.fragment.getActivity().findViewById(R.id.scan_result_items);
                if (view == null)
                    return;

                scanResults = MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().loadAll();

                if(scanResults.size() == 0){
                    if (this.fragment.emptyView != null)
                        this.fragment.emptyView.setVisibility(View.VISIBLE);
                    if (this.fragment.listView != null)
                        this.fragment.listView.setVisibility(View.GONE);
                }else{
                    if (this.fragment.emptyView != null)
                        this.fragment.emptyView.setVisibility(View.GONE);
                    if (this.fragment.listView != null)
                        this.fragment.listView.setVisibility(View.VISIBLE);
                }

                if (this.fragment.adapter != null)
                    this.fragment.adapter.setUsages(scanResults);

            }else{
                // Redraws the whole list rather than animating only the removed row.
                if (this.fragment.adapter != null)
                    this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging to reorder is not supported.
        return false;
    }

    //endregion

}
