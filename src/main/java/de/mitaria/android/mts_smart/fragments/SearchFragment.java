/*
 * Asset search screen: lists all stored assets in an AssetSearchAdapter and narrows them by two
 * inputs, the typed text and a location picked in a spinner. Both inputs are combined the same way
 * in onCreateView and onItemSelected: the adapter's location id is set first, then its filter is
 * rerun with the current searchText, which the text watcher keeps up to date. The picked
 * location's remote id is kept in the activity's private preferences, with 0 meaning no location.
 * Other screens are opened by posting NavigationEvents on the EventBus: the QR scanner, the first
 * asset of a scanned tracker, and an asset whose id another screen left in MainApplication's
 * selected id, which is consumed on resume or when this fragment is shown again.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.AssetSearchAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class SearchFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    // Assets list adapter for the recycler view
    AssetSearchAdapter adapter = null;
    /**
     * Location matching the spinner choice; null means the list is not narrowed by location.
     */
    private Location2 selectedLocation = null;
    /**
     * Spinner position p shows location p - 1 of this list, because position 0 is the "no value"
     * entry.
     */
    private List<Location2> locations = null;
    /**
     * Latest search text, reapplied whenever the location changes so both filters stay in effect
     * together.
     */
    CharSequence searchText = "";

    //region Public overrides

    /**
     * Lifecycle: called if the fragment gets created
     **/
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

    }

    /**
     * Lifecycle: called if the fragment creates UI elements
     **/
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        //inflate layout
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        // Setup RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.assetList);
        // All assets are loaded once each time the view is created; filtering only narrows what
        // the adapter shows.
        List<Product> assets = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();

        adapter = new AssetSearchAdapter(assets);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //Setup Edit Text field
        EditText editText = view.findViewById(R.id.search);

        editText.setOnEditorActionListener(
                new SearchEditorActionListener(this, editText));
        editText.addTextChangedListener(
                new SearchTextWatcher2(this));

        //Setup Location Spinner
        locations =  MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();

        // load the last selected spinner item (location)
        SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
        // Stays 0, meaning no saved location, when the preferences are missing or hold no value.
        long selectedLocationId = 0;
        if (sharedPref != null)
            selectedLocationId = sharedPref.getLong(this.getString(R.string.saved_search_location_id), 0);

        Spinner spinner = view.findViewById(R.id.location);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this.getActivity(), R.layout.spinner_dropdown_item);
        int selectedIndex = 0;
        // Example: locations A (remote id 5) and B (remote id 9) with saved id 9 give the entries
        // "no value", A, B, so selectedIndex is 2 and selectedLocation is B. If the saved id
        // matches none, the index stays 0.
        if (this.locations != null) {
            spinnerAdapter.add(this.getString(R.string.no_value_select));
            int index = 1;
            for (Location2 location : this.locations) {
                if (location == null)
                    continue;

                // If several locations share the saved remote id, the later one wins because the
                // loop overwrites the earlier match.
                if (location.getRemoteId() == selectedLocationId) {
                    this.selectedLocation = location;
                    selectedIndex = index;
                }

                index += 1;

                spinnerAdapter.add(location.getName());
            }
        }

        // Applies the restored location and the current text right away, so the list is narrowed
        // before the user touches anything.
        if (adapter != null) {
            if (selectedLocation == null)
                adapter.setLocationId(null);
            else
                adapter.setLocationId(selectedLocation.getRemoteId());
            adapter.getFilter().filter(searchText);
        }

        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);
        // Shows the restored choice; index 0, the "no value" entry, when nothing saved was found.
        spinner.setSelection(selectedIndex);

        // qr scan button
        Button button = view.findViewById(R.id.buttonScan);
        // Without a camera the button is shown disabled, but its listener is still set.
        if (button != null) {
            // disable button if the device does not have a camera
            if (!MainApplication.getInstance().hasCamera())
                button.setEnabled(false);

            button.setOnClickListener(ScanButtonListener.INSTANCE);
        }

        return view;

    }

    /**
     * Opens the QR scan screen
     **/
    static void openScanQr() {
        // Static so the scan button's shared listener can call it without holding this fragment;
        // it only posts the navigation event.
        QrScanFragment fragment = new QrScanFragment();

        EventBus.getDefault().post(new NavigationEvent(fragment, "SCANQR", R.string.title_scan_qr, true, false, false));
    }

    /**
     * Opens the asset selected elsewhere, if there is one
     **/
    @Override
    public final void onResume() {

        super.onResume();

        // The selected id is a one-shot handoff from another screen: when set, the matching asset
        // opens in an AssetFragment.
        if (MainApplication.getInstance().getSelectedId() != null) {
            Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(MainApplication.getInstance().getSelectedId());

            Bundle args = new Bundle();
            args.putLong("id", asset.getId());
            Fragment fragment;
            fragment = new AssetFragment();
            fragment.setArguments(args);

            // tell the event bus what to display
            EventBus.getDefault().post(new NavigationEvent(fragment, "ASSET", R.string.title_asset, true, false, true));

            // Cleared after posting so the same asset is not opened again on the next resume.
            MainApplication.getInstance().setSelectedId(null);
        }
    }

    /**
     * Lifecycle: called to create all individual menu buttons
     **/
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {

        // Sync actions are hidden here, and the scan results action follows the application
        // setting.
        MainApplication.getInstance().hideSyncMenuItems(menu);

        MenuItem item = menu.findItem(R.id.action_sync);
        if (item != null)
            item.setVisible(false);

        item = menu.findItem(R.id.action_scan_results);
        if (item != null)
            item.setVisible(MainApplication.getInstance().isScanResultsEnabled());

    }

    @Override
    public final void onPause() {

        super.onPause();

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

    }

    /**
     * Opens the asset selected elsewhere, if there is one, once the flag is false
     **/
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Same handoff as on resume, but it runs when the hidden fragment is shown again.
        if (!hidden && MainApplication.getInstance().getSelectedId() != null) {
            Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(MainApplication.getInstance().getSelectedId());

            Bundle args = new Bundle();
            args.putLong("id", asset.getId());
            Fragment fragment;
            fragment = new AssetFragment();
            fragment.setArguments(args);

            // tell the event bus what to display
            EventBus.getDefault().post(new NavigationEvent(fragment, "ASSET", R.string.title_asset, true, false, true));

            // Cleared after posting, as on resume, so the handoff happens once.
            MainApplication.getInstance().setSelectedId(null);
        }

    }

    //endregion

    //region Location Spinner

    /**
     * Called if a selection was applied
     **/
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Choosing "no value" clears the location filter and saves 0, so the next view creation
        // restores "no value" too.
        if (position == 0) { //no value selected
            selectedLocation = null;

            // store selected spinner item to the preferences
            SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
            if (sharedPref != null) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putLong(this.getString(R.string.saved_search_location_id), 0);
                editor.apply();
            }

        } else if (position <= this.locations.size()) { // position 0 (no_value) should be skipped
            // Example: position 2 picks locations.get(1). A position past the list's end changes
            // nothing saved, but the filter below still reruns with the previous location.
            selectedLocation = this.locations.get(position - 1);

            // store selected spinner item to the preferences
            SharedPreferences sharedPref = this.getActivity().getPreferences(Context.MODE_PRIVATE);
            if (sharedPref != null) {
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putLong(this.getString(R.string.saved_search_location_id), selectedLocation.getRemoteId());
                editor.apply();
            }
        }

        // Reruns the filter with the current text so a new location never drops the typed search.
        if (adapter != null) {
            if (selectedLocation == null)
                adapter.setLocationId(null);
            else
                adapter.setLocationId(selectedLocation.getRemoteId());
            adapter.getFilter().filter(searchText);
        }
    }

    /**
     * Called if no item was selected
     **/
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    //endregion

    // opens the first asset of the tracker with the given serial number
    public static void openAssetByBarcode(String serialNumber) {
        // The scanned serial number is looked up as a tracker name; nothing happens when no
        // tracker or no asset is found. Only the first asset of the tracker opens, and the tone
        // and vibration are given only when one does.
        ContactInfo tracker = TrackerDataHelper.findTrackerByName(serialNumber);
        if (tracker != null) {
            List<Product> assets = TrackerDataHelper.findAssetsOfTracker(tracker);
            if (assets != null && assets.size() > 0) {
                Bundle args = new Bundle();
                args.putLong("id", assets.get(0).getId());
                Fragment fragment = new AssetFragment();
                fragment.setArguments(args);

                MainApplication.getInstance().playTone(true);
                MainApplication.getInstance().vibrate();

                // tell the event bus what to display
                EventBus.getDefault().post(new NavigationEvent(fragment, "ASSET", R.string.title_asset, true, false, false));
            }
        }
    }
}
