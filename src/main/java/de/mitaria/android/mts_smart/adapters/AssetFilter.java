/*
 * Narrows the products of a UvvAdapter to those matching a search text. performFiltering
 * lowercases the constraint and collects each product from the adapter's full list whose formatted
 * name contains it, and, if the adapter has a selectedId, whose last location id equals that id.
 * publishResults then replaces the adapter's shown list with the result and refreshes it. The
 * adapter's assets and allAssets fields are shared state between the two.
 */
package de.mitaria.android.mts_smart.adapters;

import android.util.Log;
import android.widget.Filter;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.ArrayList;
import java.util.List;

final class AssetFilter extends Filter
{
    final UvvAdapter adapter;

    AssetFilter(UvvAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence filterString)
    {
        FilterResults results = new FilterResults();

        List<Product> filteredAssets = filterAsset(filterString.toString().toLowerCase());

        results.values = filteredAssets;
        results.count = filteredAssets.size();

        return results;
    }

    private List<Product> filterAsset(String filterString)
    {
        List<Product> filteredAssets = new ArrayList<Product>();

        // On the first call allAssets is null and takes the current assets list. Later calls
        // search that saved full list, not the narrowed list that publishResults stored in assets.
        if (adapter.allAssets == null)
            adapter.allAssets = adapter.assets;

        for (int i = 0, l = adapter.allAssets.size(); i < l; i++)
        {
            Product asset = adapter.allAssets.get(i);

            // The match is a case-insensitive substring test on the name as MainApplication
            // formats it, e.g. "pump" matches a formatted name "Water Pump 3".
            if (MainApplication.getInstance().formatItemName(asset).toLowerCase().contains(filterString.toLowerCase()))
            {
                // With a selectedId set, only products whose last location id equals it pass; with
                // none, the name match alone decides.
                if (adapter.selectedId != null)
                {
                    if (adapter.selectedId.equals(asset.getLastLocationId()))
                    {
                        filteredAssets.add(asset);
                    }
                }
                else
                {
                    filteredAssets.add(asset);
                }
            }
        }

        return filteredAssets;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results)
    {
        Log.d("results", "called");

        if (results.values instanceof List)
        {
            // Only a List result replaces the shown assets; any other value leaves them as they
            // were, but the adapter is still refreshed.
            adapter.assets = (List<Product>) results.values;
        }

        adapter.notifyDataSetChanged();
    }

}
