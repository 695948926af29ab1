/*
 * Shows a vertical list of assets whose local ids come in the "ids" long array of the fragment
 * arguments. onCreateView loads each id from the asset DAO, drops ids that load nothing, and hands
 * the rest to an AssetAdapter in a RecyclerView with dividers and default animations.
 * onPrepareOptionsMenu hides the sync actions and shows the scan-results action only while the
 * application reports that feature as enabled.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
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

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.AssetAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.ArrayList;
import java.util.List;

public final class AssetListFragment extends Fragment
{
	@Override 
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Without this call, onPrepareOptionsMenu below is never invoked for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		final View fragmentView = inflater.inflate(R.layout.fragment_asset_list, container, false);

		final RecyclerView recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);

		// Starts empty, so missing arguments, a missing "ids" array or ids with no stored asset
		// give an empty list rather than null; the order of ids is kept, e.g. ids {7, 3} with only
		// 3 stored gives [asset 3].
		List<Product> assets = new ArrayList<>();
		Bundle args = getArguments();
		if (args != null)
		{
			long[] ids = args.getLongArray("ids");
			if (ids != null)
			{
				for (long id : ids)
				{
					// A null result for an id with no row is filtered out by the check below.
					final Product asset = MainApplication.getInstance().getDaoSession().getAssetDao().load(id);
					if (asset != null)
						assets.add(asset);
				}
			}
		}
		AssetAdapter adapter = new AssetAdapter(assets, true);
		adapter.disableShowOnMap(false);

		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(dividerItemDecoration);
		// Lets RecyclerView skip re-measuring itself when the adapter contents change.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);

		getActivity().getPreferences(Context.MODE_PRIVATE).getLong(getString(R.string.saved_search_location_id), 0L);

		return fragmentView;
	}

	@Override
	public final void onResume()
	{
		super.onResume();
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu)
	{
		// The application helper hides its sync entries first and action_sync is hidden here as
		// well; each findItem result is checked because the menu may not contain that item.
		MainApplication.getInstance().hideSyncMenuItems(menu);

		MenuItem menuSync = menu.findItem(R.id.action_sync);
		if (menuSync != null)
			menuSync.setVisible(false);

		MenuItem menuScanResults = menu.findItem(R.id.action_scan_results);
		if (menuScanResults != null)
			menuScanResults.setVisible(MainApplication.getInstance().isScanResultsEnabled());
	}
}
