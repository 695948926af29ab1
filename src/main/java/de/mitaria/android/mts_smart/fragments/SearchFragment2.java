/*
 * Lists all stored assets with a text search and a location drop-down, and opens the asset detail
 * screen or the QR scanner by posting NavigationEvents on EventBus. The drop-down's first entry
 * means no location; the chosen location's remote id is saved in the activity's private
 * preferences under saved_search_location_id, with 0 for none, and restored when the view is next
 * created. The location and the current searchQuery are both pushed into the UvvAdapter before it
 * filters. onResume and onHiddenChanged open the asset whose id the application holds as selected,
 * then clear that id so it is handled once.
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
import de.mitaria.android.mts_smart.adapters.UvvAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class SearchFragment2 extends Fragment implements AdapterView.OnItemSelectedListener
{
	/**
	 * Empty at first, so the first filter pass in onCreateView uses an empty query.
	 */
	CharSequence searchQuery = "";
	UvvAdapter assetAdapter;
	private Location2  selectedLocation = null;
	/**
	 * Locations in DAO order; spinner position p above 0 maps to locations.get(p - 1) because
	 * position 0 is the placeholder entry.
	 */
	private List<Location2>  locations  = null;

	@Override 
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		final View fragmentView = inflater.inflate(R.layout.fragment_search, container, false);

		RecyclerView recyclerView = fragmentView.findViewById(R.id.assetList);
		final List<Product> assets = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
		this.assetAdapter = new UvvAdapter(assets);
		recyclerView.setAdapter(this.assetAdapter);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(dividerItemDecoration);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		EditText searchText = fragmentView.findViewById(R.id.search);
		searchText.setOnEditorActionListener(new SearchEditorActionListener2(this, searchText));
		searchText.addTextChangedListener(new SearchTextWatcher2(this));

		this.locations = MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();

		SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
		// 0 is also what is stored for "no location", so a missing preference and an explicit none
		// both leave selectedIndex at 0.
		long savedLocationId = 0;
		if (preferences != null)
			savedLocationId = preferences.getLong(getString(R.string.saved_search_location_id), 0);

		Spinner spinner = fragmentView.findViewById(R.id.location);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown_item);

		// i counts the spinner entries added so far, starting after the placeholder, so a location
		// matching the saved id gets its own spinner index; e.g. saved id 42 on the second
		// location gives selectedIndex 2. Null locations are skipped without advancing i.
		int selectedIndex = 0;
		if (this.locations != null)
		{
			int i = 0;
			spinnerAdapter.add(getString(R.string.no_value_select));
			++i;
			for (Location2 location : this.locations)
			{
				if (location == null)
					continue;

				if (location.getRemoteId() == savedLocationId)
				{
					this.selectedLocation = location;
					selectedIndex = i;
				}
				++i;
				spinnerAdapter.add(location.getName());
			}
		}

		// The adapter gets the restored location before the first filter, so the list is narrowed
		// from the start.
		if (this.assetAdapter != null)
		{
			if (this.selectedLocation == null)
				this.assetAdapter.setSelectedId(null);
			else
				this.assetAdapter.setSelectedId(this.selectedLocation.getRemoteId());
			this.assetAdapter.getFilter().filter(this.searchQuery);
		}

		spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		spinner.setOnItemSelectedListener(this);
		// Makes the spinner show the restored location, or the placeholder when none matched.
		spinner.setSelection(selectedIndex);

		Button buttonScan = fragmentView.findViewById(R.id.buttonScan);
		if (buttonScan != null)
		{
			if (!MainApplication.getInstance().hasCamera())
				buttonScan.setEnabled(false);
			// The listener is one shared static instance; without a camera the button is disabled
			// but keeps the listener.
			buttonScan.setOnClickListener(ScanClickListener.instance);
		}
		
		return fragmentView;
	}

	/**
	 * Uses no fragment state: it posts a NavigationEvent carrying a new QrScanFragment, the tag
	 * "SCANQR" and the scanner title, and the event's receiver does the navigation.
	 */
	static final void openScanner()
	{
		QrScanFragment qrScanFragment = new QrScanFragment();

		EventBus.getDefault().post(new NavigationEvent(qrScanFragment, "SCANQR",
				R.string.title_scan_qr, true, false, false));
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// The held id is loaded as a local asset id, its getId() is passed as "id" to a new
		// AssetFragment, and the id is reset to null so coming back here does not open the asset
		// again.
		if (MainApplication.getInstance().getSelectedId() != null)
		{
			final Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(MainApplication.getInstance().getSelectedId());

			Bundle args = new Bundle();
			args.putLong("id", asset.getId());
			AssetFragment nextFragment = new AssetFragment();
			nextFragment.setArguments(args);

			EventBus.getDefault().post(new NavigationEvent(nextFragment, "ASSET",
					R.string.title_asset, true, false, true));

			MainApplication.getInstance().setSelectedId(null);
		}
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

		// Same hand-off as in onResume(), for when the fragment becomes visible again instead of being
		// resumed.
		if ((!hidden) && (MainApplication.getInstance().getSelectedId() != null))
		{
			final Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(MainApplication.getInstance().getSelectedId());

			Bundle args = new Bundle();
			args.putLong("id", asset.getId());
			AssetFragment nextFragment = new AssetFragment();
			nextFragment.setArguments(args);

			EventBus.getDefault().post(new NavigationEvent(nextFragment, "ASSET",
					R.string.title_asset, true, false, true));

			MainApplication.getInstance().setSelectedId(null);
		}
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu)
	{
		MainApplication.getInstance().hideSyncMenuItems(menu);

		MenuItem menuSync = menu.findItem(R.id.action_sync);
		if (menuSync != null)
			menuSync.setVisible(false);

		MenuItem menuScanResults = menu.findItem(R.id.action_scan_results);
		if (menuScanResults != null)
			menuScanResults.setVisible(MainApplication.getInstance().isScanResultsEnabled());
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Position 0 clears the location and stores 0; positions 1 to locations.size() pick
		// locations.get(position - 1) and store its remote id, e.g. position 3 picks
		// locations.get(2); any larger position leaves the selection unchanged.
		if (position == 0)
		{
			this.selectedLocation = null;

			SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

			if (preferences != null)
			{
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong(getString(R.string.saved_search_location_id), 0L);
				editor.apply();
			}
		}
		else if (position <= this.locations.size())
		{
			this.selectedLocation = this.locations.get(position - 1);

			SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);

			if (preferences != null)
			{
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong(getString(R.string.saved_search_location_id), this.selectedLocation.getRemoteId());
				editor.apply();
			}
		}

		// Reruns the filter with the current query, so changing the location alone updates the
		// list.
		if (this.assetAdapter != null)
		{
			if (this.selectedLocation == null)
				this.assetAdapter.setSelectedId(null);
			else
				this.assetAdapter.setSelectedId(this.selectedLocation.getRemoteId());
			this.assetAdapter.getFilter().filter(this.searchQuery);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
		// Nothing to do
	}
}
