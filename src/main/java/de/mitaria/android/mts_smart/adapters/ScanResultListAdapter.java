/*
 * Displays scan results, one UsageStats per row. Each row has a caption built from the usage time,
 * tracker identifier and asset name, and an icon chosen from the asset's symbol. The asset is
 * looked up once per bind and shared by the caption and the icon. The icon is found by symbol with
 * an "_2" suffix, not by asset type. setUsages swaps in a new list and redraws all rows.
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
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.UsageStats;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class ScanResultListAdapter extends RecyclerView.Adapter {

    public ScanResultListAdapter(final List<UsageStats> usages) {
        this.usages = usages;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.recycle_scan_result, parent, false);
        return new ScanResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ScanResultViewHolder assetViewHolder = (ScanResultViewHolder) holder;
        final UsageStats usage = usages.get(position);

        // Looked up before the caption check because the icon block below also needs it. A null
        // result leaves the caption without a name and the icon untouched.
        final Product asset = TrackerDataHelper.findAsset(usage.getAssetRemoteId());

        if (assetViewHolder.caption != null) {
            final ContactInfo tracker = TrackerDataHelper.findTracker(usage.getTrackerRemoteId());
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN);
            // Example: with tracker T1 and asset Pump, the caption is the time as day.month.year
            // hour:minute, followed by " T1 Pump". Each missing lookup drops its word and its
            // leading space.
            final StringBuilder sb = new StringBuilder(dateFormat.format(usage.getTimestamp()));
            if (tracker != null) {
                sb.append(' ').append(tracker.getTrackerIdentifier());
            }
            if (asset != null) {
                sb.append(' ').append(asset.getName());
            }
            assetViewHolder.caption.setText(sb.toString());
            assetViewHolder.caption.setOnClickListener(ScanCaptionClickListener.INSTANCE);
        }

        if (assetViewHolder.buttonIcon != null && usage != null && asset != null) {
            final String assetCode = asset.getSymbol();
            if (assetCode != null) {
                final MainApplication app = MainApplication.getInstance();
                // An id above zero is shown with its bounds adjusted; otherwise unknown_2 is
                // shown. A null symbol skips both, leaving whatever icon the reused holder showed
                // before.
                final int resourceId = app.getDrawableIdByName(assetCode, "_2");
                if (resourceId > 0) {
                    assetViewHolder.buttonIcon.setAdjustViewBounds(true);
                    assetViewHolder.buttonIcon.setImageResource(resourceId);
                } else {
                    assetViewHolder.buttonIcon.setAdjustViewBounds(true);
                    assetViewHolder.buttonIcon.setImageResource(R.drawable.unknown_2);
                }
            }
        }

        assetViewHolder.buttonLayout.setOnClickListener(ScanButtonClickListener.INSTANCE);
    }

    @Override
    public int getItemCount() {
        return usages.size();
    }

    public List<UsageStats> getUsages() {
        return usages;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show up in getItemCount() and
     * in binding.
     */
    public void setUsages(final List<UsageStats> usages) {
        this.usages = usages;
        // Rebinds every visible row, since no information about which items changed is given.
        notifyDataSetChanged();
    }

    private List<UsageStats> usages;
}
