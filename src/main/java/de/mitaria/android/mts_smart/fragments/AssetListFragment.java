package de.mitaria.android.mts_smart.fragments;

import android.os.Bundle;
import android.support.v4.a.n;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bw;
import android.support.v7.widget.ch;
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

/**
 * Lists the assets whose ids arrive in the "ids" argument array, in the order of that array.
 */
public final class AssetListFragment extends n
{
	@Override 
	public final void a(Bundle savedInstanceState)
	{
		super.a(savedInstanceState);

		d(true);
	}

	@Override
	public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.a(inflater, container, savedInstanceState);

		final View fragmentView = inflater.inflate(R.layout.fragment_asset_list, container, false);

		final RecyclerView recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(l());
		recyclerView.a(layoutManager);

		// Missing arguments or a missing "ids" array give an empty list. Ids with no stored asset
		// are skipped, so the list can be shorter than the array.
		List<Product> assets = new ArrayList<>();
		Bundle args = i();
		if (args != null)
		{
			long[] ids = args.getLongArray("ids");
			if (ids != null)
			{
				for (long id : ids)
				{
					final Product asset = (Product) MainApplication.getInstance().getServiceConfig().getAssetDao().getById(id);
					if (asset != null)
						assets.add(asset);
				}
			}
		}
		AssetAdapter adapter = new AssetAdapter(assets, true);
		adapter.setShowOnMap(false);

		ch dividerItemDecoration = new ch(l(), 1);
		recyclerView.a(dividerItemDecoration);
		recyclerView.a(true);
		recyclerView.a(new LinearLayoutManager(l()));
		recyclerView.a(new bw());
		recyclerView.a(adapter);

		l().getPreferences(0).getLong(a(R.string.saved_search_location_id), 0L);

		return fragmentView;
	}

	@Override
	public final void v()
	{
		super.v();
	}

	@Override
	public final void a(Menu menu)
	{
		// Sync entries stay hidden on this screen. The scan results entry is visible only while
		// the application reports scan results.
		MainApplication.getInstance().hideSyncMenuItems(menu);

		MenuItem menuSync = menu.findItem(R.id.action_sync);
		if (menuSync != null)
			menuSync.setVisible(false);

		MenuItem menuScanResults = menu.findItem(R.id.action_scan_results);
		if (menuScanResults != null)
			menuScanResults.setVisible(MainApplication.getInstance().hasScanResults());
	}
}
