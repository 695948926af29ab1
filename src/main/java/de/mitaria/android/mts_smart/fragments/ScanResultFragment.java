/*
 * Screen listing every stored UsageStats scan result from the tracker time stamp DAO, with swipe
 * right to delete. onCreateView decides between the list container and the empty view by whether
 * any results exist, and only when there are results does it build the adapter and attach a
 * SwipeDeleteCallback2. That callback reads adapter, listView and emptyView from this fragment, so
 * those fields must be set here before any swipe can happen.
 */
package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.ScanResultListAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

import java.util.List;

public final class ScanResultFragment extends Fragment {


    // Scan result list adapter for the recycler view
    ScanResultListAdapter adapter = null;
    /**
     * The list container and the empty view are alternatives; the code always shows one and hides
     * the other. Either may be null if the layout lacks it, and every use checks for that.
     */
    View listView = null;
    View emptyView = null;


    //region Public overrides

    /**
     * Lifecycle: called if the fragment gets created
     **/
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setHasOptionsMenu(true);

    }

    /**
     * Lifecycle: called if the fragment creates UI elements
     **/
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        //inflate main layout
        View view = inflater.inflate(R.layout.fragment_scan_result, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.scan_result_items);

        // create title
        TextView title = view.findViewById(R.id.scan_result_title);
        if (title != null) {
            title.setText(getString(R.string.scan_results_title));
        }

        this.listView = view.findViewById(R.id.scan_result_list);
        this.emptyView = view.findViewById(R.id.no_scan_results);
        List<UsageStats> scanResults = MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().loadAll();

        // With a null or empty result list the adapter stays null, which makes the swipe callback
        // return at once.
        if (scanResults != null && scanResults.size() > 0) {
            if (this.emptyView != null)
                this.emptyView.setVisibility(View.GONE);
            if (this.listView != null)
                this.listView.setVisibility(View.VISIBLE);

            // The adapter gets the loaded list itself; the swipe callback removes entries from the
            // list the adapter hands back.
            this.adapter = new ScanResultListAdapter(scanResults);
            recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL));
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(this.adapter);
            recyclerView.setNestedScrollingEnabled(false);

            // Allows only swiping to the right and no dragging; the callback's constructor passes
            // these values to its superclass itself.
            new ItemTouchHelper(new SwipeDeleteCallback2(
                    this,
                    0,
                    ItemTouchHelper.RIGHT)).attachToRecyclerView(recyclerView);
        } else {
            if (this.emptyView != null)
                this.emptyView.setVisibility(View.VISIBLE);
            if (this.listView != null)
                this.listView.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * Lifecycle: called to create all individual menu buttons
     **/
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {

        // Sync actions are hidden on this screen, while the scan results action follows the
        // application setting.
        MainApplication.getInstance().hideSyncMenuItems(menu);

        MenuItem item = menu.findItem(R.id.action_sync);
        if (item != null)
            item.setVisible(false);

        item = menu.findItem(R.id.action_scan_results);
        if (item != null)
            item.setVisible(MainApplication.getInstance().isScanResultsEnabled());

    }

    //endregion

}
