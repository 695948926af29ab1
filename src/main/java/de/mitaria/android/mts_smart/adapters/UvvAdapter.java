/*
 * Shows products as rows with the formatted name and an icon chosen by asset type, and opens a
 * separate app for a tapped product. allAssets holds the constructor's products, and assets, the
 * shown list, is filled through the filter from getFilter. A tap goes through UvvClickListener to
 * openAppOrStore, which needs the context stored by onCreateViewHolder.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class UvvAdapter extends RecyclerView.Adapter implements
        Filterable {

    /**
     * Set in onCreateViewHolder. Binding and openAppOrStore both call methods on it, so they throw
     * while it is null.
     */
    private Context context;

    Long selectedId = null;

    /**
     * The items show in the recycler view
     */
    List<Product> assets = new ArrayList<>();

    /**
     * All items, from which every filtering starts
     */
    List<Product> allAssets;

    /**
     * Set the view data
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ButtonViewHolder holder = (ButtonViewHolder) viewHolder;
        final Product asset = assets.get(position);
        // Keeps this holder out of the recycling pool.
        holder.setIsRecyclable(false);

        if (holder.caption != null) {
            holder.caption.setText(MainApplication.getInstance().formatItemName(asset));

            Date date = new Date();
            long scanAge = Long.MAX_VALUE;

            if (asset.getLastUpdate() != null) {
                scanAge = date.getTime() - asset.getLastUpdate().getTime();
            }
            // The caption color is always the normal one here, whatever the update age.
            holder.caption.setTextColor(ContextCompat.getColor(context, R.color.color_listitem_normal));
        }

        if (holder.buttonIcon != null) {

            if (asset != null) {
                // The icon comes from the asset type. When no type is found, the icon's background
                // is left unchanged.
                Device assetType = TrackerDataHelper.findAssetType(asset.getAssetTypeId());

                if (assetType != null) {
                    // Ids of 0 or below fall back to the generic icon.
                    int iconId = MainApplication.getInstance().getDrawableId(assetType, null);
                    if (iconId > 0) {
                        holder.buttonIcon.setBackgroundResource(iconId);
                    } else {
                        holder.buttonIcon.setBackgroundResource(R.drawable.unknown);
                    }
                }
            }
        }

        // A new listener on each bind carries this row's product to openAppOrStore.
        holder.button.setOnClickListener(new UvvClickListener(this, asset));

    }

    /**
     * Constructor of the adapter
     */
    public UvvAdapter(List<Product> assets) {
        super();

        // The products are copied into allAssets. assets starts empty, so getItemCount is 0
        // until assets is replaced.
        this.allAssets = new ArrayList<>(assets);
    }

    /**
     * Opens the UVV app or, if it is not installed, its store page
     */
    final void openAppOrStore(Product asset) {

        PackageManager pm = context.getPackageManager();

        String uvvPackageId = "de.mitaria.android.mts_smart.uvv";

        // Returns null when the package has no launch activity, for example when it is not
        // installed. A market link to its store page is then used instead.
        Intent intent = pm.getLaunchIntentForPackage(uvvPackageId);

        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + uvvPackageId));
        }

        if (asset != null) {
            // The local product id goes into whichever intent is used.
            intent.putExtra("id", asset.getId());
        }

        // Needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Neither the app nor a store app is installed, so nothing can open it.
        }
    }

    /**
     * Return the size of the entities
     */
    @Override
    public final int getItemCount() {
        return assets.size();
    }

    /**
     * Sets the selected asset id
     */
    public final void setSelectedId(Long id) {
        this.selectedId = id;
    }

    @Override
    public final Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new AssetFilter(this);
    }

    /**
     * Create a view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ButtonViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_asset, parent, false));
    }
}
