/*
 * Shows two lists filled from the database through MainApplication's DAO session: all locations
 * with LocationListAdapter and all assets with LocationAdapter. The lists are set up once per view
 * and refilled whenever the fragment becomes visible again after a screen above it closes. While
 * this screen is shown, the activity's menu is trimmed: sync items are hidden and the scan results
 * item follows the application setting.
 */
package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.LocationAdapter;
import de.mitaria.android.mts_smart.adapters.LocationListAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.List;

/**
 * Document centre: lists the locations and the assets whose documents can be opened. A tap on a
 * row opens the documents screen of that location or asset.
 */
public final class DocumentCentralFragment extends Fragment
{
	/**
	 * Null when the layout has no such view; every use checks this.
	 */
	private RecyclerView locationsList;
	private RecyclerView assetsList;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Needed so that onPrepareOptionsMenu below is called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		final View fragmentView = inflater.inflate(R.layout.fragment_document_central, container, false);

		locationsList = (RecyclerView) fragmentView.findViewById(R.id.document_locations);
		assetsList = (RecyclerView) fragmentView.findViewById(R.id.document_assets);
		// Both lists get the same divider, vertical layout and animator; a list missing from the
		// layout is skipped.
		for (RecyclerView list : new RecyclerView[] { locationsList, assetsList })
		{
			if (list != null)
			{
				list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
				list.setLayoutManager(new LinearLayoutManager(getActivity()));
				list.setItemAnimator(new DefaultItemAnimator());
			}
		}

		// Filled right away, since onHiddenChanged is called only on later show and hide changes.
		reloadLists();

		return fragmentView;
	}

	@Override
	public final void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// A sync may have brought new locations or assets while the screen was hidden.
		if (!hidden)
			reloadLists();
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu)
	{
		// Runs each time the menu is prepared, so the visibility follows the current setting;
		// items missing from the menu are skipped.
		MainApplication.getInstance().hideSyncMenuItems(menu);

		MenuItem menuSync = menu.findItem(R.id.action_sync);
		if (menuSync != null)
			menuSync.setVisible(false);

		MenuItem menuScanResults = menu.findItem(R.id.action_scan_results);
		if (menuScanResults != null)
			menuScanResults.setVisible(MainApplication.getInstance().isScanResultsEnabled());
	}

	/**
	 * Fills both lists from the database. A null result leaves the list's adapter as it is.
	 */
	private void reloadLists()
	{
		if (locationsList != null)
		{
			List<Location2> locations = MainApplication.getInstance().getDaoSession().getLocationDao().loadAll();
			// Each reload puts a new adapter over the full, freshly loaded list in place of the
			// old one.
			if (locations != null)
				locationsList.setAdapter(new LocationListAdapter(locations));
		}
		if (assetsList != null)
		{
			List<Product> assets = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
			if (assets != null)
				assetsList.setAdapter(new LocationAdapter(assets));
		}
	}
}
