/*
 * Lists orders in a RecyclerView, filtered by a location chosen in a spinner whose first entry
 * means no filter. The chosen location id is stored in the activity's private preferences and
 * preselected the next time the view is built, unless the scan_fixed_location resource forces the
 * selection. After every selection, and whenever the fragment is shown again, reloadOrders loads
 * either all orders or those TrackerDataHelper finds for the location and sets a new adapter.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.OrderListAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Booking;
import de.mitaria.android.mts_smart.webservice.models.Location2;

import java.util.List;

public final class OrdersFragment extends android.support.v4.app.Fragment implements AdapterView.OnItemSelectedListener
{
    /**
     * Null means no filter; it changes only in onItemSelected.
     */
    private Location2 selectedLocation = null;
    /**
     * Loaded on each onCreateView; spinner position p, for p of 1 or more, maps to element p - 1.
     */
    private List<Location2> locations = null;

    private Spinner locationSpinner;
    private RecyclerView ordersList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_orders, container, false);

        locations = MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();

        // 0 means no stored default, which leaves the spinner on the no-value entry unless a
        // location has id 0.
        long defaultLocationId = 0;
        { // get stored default
            SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
            if (preferences != null) {
                defaultLocationId = preferences.getLong(
                        getString(R.string.saved_orders_location_id),
                        0);
            }
        }

        locationSpinner = view.findViewById(R.id.location);
        ArrayAdapter<String> locationsAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item);
        int selectedIndex = 0;
        int index = 0;

        // A value of 0 or more disables the spinner and forces that adapter position, where 0 is
        // the no-value entry and 1 the first location; a negative value leaves the spinner free.
        int fixedLocation = getResources().getInteger(R.integer.scan_fixed_location);

        locationsAdapter.add(getString(R.string.no_value_select));

        if (locations != null) {
            selectedIndex = 0;
            index = 1; // account for the no-value entry at position 0
            // Null entries get no adapter row. Example: locations with ids 5 and 9 and a stored
            // default of 9 give the rows no-value, location 5, location 9, and selectedIndex 2.
            for (Location2 location : locations) {
                if (location != null) {
                    if (location.getId().equals(defaultLocationId)) {
                        selectedIndex = index;
                    }
                    index++;
                    locationsAdapter.add(location.getName());
                }
            }

            // Applied only when the location list loaded; the forced position overrides the stored
            // default.
            if (fixedLocation >= 0) {
                locationSpinner.setEnabled(false);
                selectedIndex = fixedLocation;
            }
        }
        locationsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        locationSpinner.setAdapter(locationsAdapter);
        locationSpinner.setOnItemSelectedListener(this);
        // The spinner reports this selection to onItemSelected, which stores it again and loads
        // the matching orders.
        locationSpinner.setSelection(selectedIndex);

        Button createOrder = view.findViewById(R.id.button_add_order);
        // CreateOrderClickListener is given this fragment to act on.
        createOrder.setOnClickListener(new CreateOrderClickListener(this));

        ordersList = view.findViewById(R.id.orders_list);
        ordersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ordersList.addItemDecoration(new android.support.v7.widget.DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        ordersList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ordersList.setLayoutManager(layoutManager);
        ordersList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        // Loads all orders at first, because selectedLocation is still null until onItemSelected
        // runs.
        reloadOrders();

        return view;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide and show is not recreated, so the list is refreshed each
        // time this one becomes visible.
        if (!hidden) {
            reloadOrders();
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu)
    {
        MainApplication.getInstance().hideSyncMenuItems(menu);

        MenuItem item;
        item = menu.findItem(R.id.action_sync);
        if (item != null) {
            item.setVisible(false);
        }
        item = menu.findItem(R.id.action_scan_results);
        if (item != null) {
            item.setVisible(MainApplication.getInstance().isScanResultsEnabled());
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 0 is the no-value entry: it clears the filter and stores 0 as the default.
        if (position == 0) {
            selectedLocation = null;

            // save as default
            {
                SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong(getString(R.string.saved_orders_location_id), 0);
                    editor.apply();
                }
            }

            reloadOrders();
        } else {
            // The adapter holds at most one row per location plus the no-value row, so this check
            // always passes for its positions; locations is non-null here, since a null list
            // leaves only position 0.
            if (position <= locations.size()) {
                selectedLocation = locations.get(position - 1);

                // save as default
                {
                    SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        // Stores this location's id so onCreateView can preselect it next time.
                        editor.putLong(getString(R.string.saved_orders_location_id), selectedLocation.getId());
                        editor.apply();
                    }
                }

                reloadOrders();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }

    private void reloadOrders()
    {
        // Does nothing before the view exists.
        if (ordersList != null) {
            List<Booking> orders = null;
            if (selectedLocation == null) {
                orders = MainApplication.getInstance().getDaoSession().getOrderDao().loadAll();
            } else {
                orders = TrackerDataHelper.findOrders(selectedLocation);
            }

            // A null result keeps the current adapter; otherwise a new adapter replaces the old
            // one.
            if (orders != null) {
                OrderListAdapter adapter = new OrderListAdapter(orders);
                ordersList.setAdapter(adapter);
            }
        }
    }
}
