/*
 * Text filter for AssetSearchAdapter that matches products by formatted name and, when the adapter
 * has a locationId, also by location. performFiltering builds the match list, and publishResults
 * replaces the adapter's assets and notifies it. allAssets is taken from assets on the first run.
 */
package de.mitaria.android.mts_smart.adapters;

import android.util.Log;
import android.widget.Filter;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.RecordEntry;

import java.util.ArrayList;
import java.util.List;

final class LocationFilter extends Filter {

    final AssetSearchAdapter adapter;

    private LocationFilter(AssetSearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    LocationFilter(AssetSearchAdapter adapter, byte unused) {
        this(adapter);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();
        // A null constraint throws here. An empty string matches every name.
        final List<Product> matchingAssets = filterAssets(constraint.toString().toLowerCase());
        results.values = matchingAssets;
        results.count = matchingAssets.size();
        return results;
    }

    /**
     * Filter incoming assets with incoming text and, if set, the location id of the adapter
     */
    private List<Product> filterAssets(String filterString) {
        final List<Product> matchingAssets = new ArrayList<>();

        // Once allAssets is set, every search starts from that same source list rather than
        // from the previous result.
        if (adapter.allAssets == null) {
            adapter.allAssets = adapter.assets;
        }

        // Loops over an array copy, so the loop is independent of later changes to the list.
        final Product[] assetArray = adapter.allAssets.toArray(new Product[adapter.allAssets.size()]);


        for (Product asset : assetArray) {
            String itemName = MainApplication.getInstance().formatItemName(asset);
            if (itemName.toLowerCase().contains(filterString.toLowerCase())) {
                if (adapter.locationId != null) {
                    // A product with an amount above 1 can have records at several locations, so
                    // its record entries are checked. Other products are compared by their last
                    // location only.
                    if (asset.getAmount() > 1) {
                        // Asset with several records: match any record at the location
                        List<RecordEntry> entries = TrackerDataHelper.findAssetLocations(asset.getRemoteId());
                        if (entries != null) {
                            for (RecordEntry entry : entries) {
                                // For example, with entries at location 7 with amount 0 and at
                                // location 9 with amount 2, locationId 9 matches and 7 does not.
                                // The break adds each product at most once.
                                if (adapter.locationId.equals(entry.getLocationId()) && entry.getAmount() != 0) {
                                    matchingAssets.add(asset);
                                    break;
                                }
                            }
                        }
                    } else if (adapter.locationId.equals(asset.getLastLocationId())) {
                        // Single products match only by their last known location.
                        matchingAssets.add(asset);
                    }
                } else {
                    matchingAssets.add(asset);
                }
            }
        }


        return matchingAssets;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        Log.d("results", "called");
        if (results.values instanceof List) {
            // Results that are not a List leave assets as they are, and the view is refreshed
            // either way.
            adapter.assets = (List<Product>) results.values;
        }

        adapter.notifyDataSetChanged();
    }
}
