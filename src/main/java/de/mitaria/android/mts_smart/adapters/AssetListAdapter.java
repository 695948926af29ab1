/*
 * Shows a list of UsageStats entries in a RecyclerView. Each row is captioned with the usage time,
 * followed by the tracker identifier and asset name when TrackerDataHelper can find them. The row
 * icon comes from the asset's type via MainApplication, with a generic drawable when no matching
 * drawable is found. The adapter keeps the caller's list itself rather than a copy, so getItems
 * and getItemCount reflect the caller's changes, but only notify calls made by the caller redraw
 * the rows.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.ContactInfo;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class AssetListAdapter extends RecyclerView.Adapter {

    public AssetListAdapter(final List<UsageStats> usages) { this.usages = usages; }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.recycle_asset, parent, false);
        return new AssetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AssetViewHolder assetViewHolder = (AssetViewHolder) holder;
        final UsageStats usage = usages.get(position);

        // Marks the holder non-recyclable, so RecyclerView does not hand this row view to another
        // position and each bound row keeps its own view.
        assetViewHolder.setIsRecyclable(false);

        if (assetViewHolder.caption != null) {
            final Product asset = TrackerDataHelper.findAsset(usage.getAssetRemoteId());
            final ContactInfo tracker = TrackerDataHelper.findTracker(usage.getTrackerRemoteId());
            // The pattern gives a two-digit day and month, a four-digit year and 24-hour time.
            // With tracker T1 and asset Pump, the caption is that time, a space, T1, a space,
            // Pump. A missing tracker or asset drops just its word and its leading space.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN);
            final StringBuilder sb = new StringBuilder(dateFormat.format(usage.getTimestamp()));
            if (tracker != null) {
                sb.append(' ').append(tracker.getTrackerIdentifier());
            }
            if (asset != null) {
                sb.append(' ').append(asset.getName());
            }
            assetViewHolder.caption.setText(sb.toString());
            assetViewHolder.caption.setOnClickListener(CaptionClickListener.INSTANCE);
        }

        if (assetViewHolder.buttonIcon != null && usage != null) {
            final Product asset = TrackerDataHelper.findAsset(usage.getAssetRemoteId());
            if (asset != null) {
                final Device assetType = TrackerDataHelper.findAssetType(asset.getAssetTypeId());
                if (assetType != null) {
                    final MainApplication app = MainApplication.getInstance();
                    // The "_2" suffix asks for that variant of the asset type's drawable. Any id
                    // above zero is used; otherwise unknown_2 is shown. If the asset or its type
                    // is not found, the icon is left as inflated.
                    final int resourceId = app.getDrawableId(assetType, "_2");
                    if (resourceId > 0) {
                        assetViewHolder.buttonIcon.setAdjustViewBounds(true);
                        assetViewHolder.buttonIcon.setImageResource(resourceId);
                    } else {
                        assetViewHolder.buttonIcon.setAdjustViewBounds(true);
                        assetViewHolder.buttonIcon.setImageResource(R.drawable.unknown_2);
                    }
                }
            }
        }

        // Attaches the shared ButtonClickListener, whose onClick body is empty, so tapping a row's
        // button area does nothing further.
        assetViewHolder.buttonLayout.setOnClickListener(ButtonClickListener.INSTANCE);
    }

    @Override
    public int getItemCount() { return usages.size(); }

    public List<UsageStats> getItems() { return usages; }

    private final List<UsageStats> usages;
}
