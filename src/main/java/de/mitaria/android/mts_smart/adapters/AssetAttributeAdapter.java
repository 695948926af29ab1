/*
 * Lists the details of one asset as caption/value rows in a RecyclerView. The first eight
 * positions are fixed fields: name, ERP id, type, amount, last scan time and user, position, and
 * location. After them come one row per per-part location entry, loaded only when the amount is
 * above 1, and then one row per attribute. The counts fixed in the constructor give the offsets
 * that getItemCount and onBindViewHolder use to map a position to a location entry or an
 * attribute.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Contract;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Location2;
import de.mitaria.android.mts_smart.webservice.models.Payment;
import de.mitaria.android.mts_smart.webservice.models.Product;
import de.mitaria.android.mts_smart.webservice.models.RecordEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AssetAttributeAdapter extends RecyclerView.Adapter {

    private final Product asset;
    private int locationCount;
    /**
     * Positions 0 to 7 are the fixed rows handled by the switch; every later position is computed
     * relative to this value.
     */
    private int fixedCount = 8;
    private int itemCount;
    private Context context;
    private List<Payment> attributes;
    /**
     * Null when the asset amount is 1 or less. Otherwise it holds only entries whose location id
     * still resolves to a known location.
     */
    private List<RecordEntry> assetLocations;

    public AssetAttributeAdapter(Product asset) {
        locationCount = 0;
        itemCount = 0;
        this.asset = asset;

        attributes = TrackerDataHelper.findAttributes(SyncManager.FILE_TYPE_ASSET, asset.getRemoteId());

        //Bei mehr als einem Stück werden die Standorte je Anlagenteil geladen
        int totalAmount = asset.getAmount();
        // A count of 0 or 1 leaves assetLocations null, so there are no location rows and no
        // offset.
        if (totalAmount > 1)
        {
            assetLocations = TrackerDataHelper.findAssetLocations(asset.getRemoteId());
            if (assetLocations != null)
            {
                // Entries are collected first and removed after the loop, because removing while
                // iterating with for-each would throw ConcurrentModificationException.
                ArrayList<RecordEntry> removeEntries = new ArrayList<RecordEntry>();
                for (RecordEntry location : assetLocations)
                {
                    // An entry is dropped when findLocation returns null for its location id, so
                    // rows never point at a location that no longer exists.
                    if (location != null && TrackerDataHelper.findLocation(location.getLocationId()) == null)
                    {
                        removeEntries.add(location);
                    }
                }

                assetLocations.removeAll(removeEntries);

                //Anzahl der Standorteinträge als Offset für die Attribute
                locationCount = assetLocations.size();
            }
        }
        else
        {
            assetLocations = null;
        }
    }

    @Override
    //Anzahl der Items im Adapter
    public final int getItemCount() {
        // For example, 2 location entries and 3 attributes give 8 + 3 + 2 = 13 rows.
        itemCount = fixedCount;
        //Attribute
        if (attributes != null) itemCount += attributes.size();
        //Standort pro Anlagenteil
        if (assetLocations != null) itemCount += assetLocations.size();
        return itemCount;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured on creation, because onBindViewHolder reads string resources
        // through it; RecyclerView always creates a holder before binding it.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycle_asset_attribute, parent, false);
        return new TwoLineViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TwoLineViewHolder itemHolder = (TwoLineViewHolder) holder;
        String description = "";
        // Each field shows this placeholder unless its case replaces it. A getter that returns
        // null hides the value line entirely.
        String value = context.getString(R.string.no_value);
        switch (position)
        {

            case 0:
                description = context.getString(R.string.asset_name);
                value = asset.getName();
                break;

            case 1:
                description = context.getString(R.string.asset_erp_id);
                value = asset.getErpId();
                break;

            case 2:
                description = context.getString(R.string.asset_type_name);
                Device assetType = TrackerDataHelper.findAssetType(asset.getAssetTypeId());
                if (assetType != null) value = assetType.getName();
                break;

            case 3:
                description = context.getString(R.string.asset_amount);
                value = String.valueOf(asset.getAmount());
                break;

            case 4:
                description = context.getString(R.string.asset__last_scan_time);
                Date scanTime = asset.getLastTimestamp();
                if (scanTime != null)
                {
                    // Formats as day.month.year hour:minute with a 24-hour clock.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN);
                    value = formatter.format(scanTime);
                }
                break;

            case 5:
                description = context.getString(R.string.asset__last_scan_by);
                Long userId = asset.getLastTimestampBy();
                if (userId != null)
                {
                    Contract user = TrackerDataHelper.findUser(userId);
                    if (user != null)
                    {
                        // Only the user's first name is shown; a null first name keeps the
                        // placeholder.
                        String displayName = user.getFirstName();
                        if (displayName != null) value = displayName;
                    }
                }
                break;

            case 6:
                description = context.getString(R.string.asset_position);
                double latitude = asset.getLastLatitude();
                double longitude = asset.getLastLongitude();
                // A position of exactly 0.0/0.0 counts as no position. The German locale uses a
                // decimal comma, so 48.1 becomes "48,100000".
                if (latitude != 0.0 || longitude != 0.0)
                    value = String.format(Locale.GERMANY, "%.6f", latitude) + " / " + String.format(Locale.GERMANY, "%.6f", longitude);
                break;

            case 7:
                description = context.getString(R.string.asset_location_name);
                Location2 location = TrackerDataHelper.findLocation(asset.getLastLocationId());
                if (location != null) value = location.getName();
                // When per-part location rows exist, the single location value is hidden and only
                // its caption remains.
                if (locationCount > 0) value = null;
                break;

            default:
                int locationIndex = 0;
                if (assetLocations != null)
                {
                    //Index für die zusätzlichen Standorteinträge
                    locationIndex = position - fixedCount;
                    // With 2 location entries, position 9 gives index 1 and is shown here.
                    // Position 11 gives index 3, which falls through to the attributes.
                    if (locationIndex < assetLocations.size())
                    {
                        description = assetLocations.get(locationIndex).getLocationName();
                        value = String.valueOf(assetLocations.get(locationIndex).getAmount());
                        break;
                    }
                }

                //Index für die Attribute nach den festen Positionen und den Standorteinträgen
                int index;
                if (attributes != null)
                {
                    // Continuing the example, position 11 maps to attribute index 11 - 8 - 2 = 1.
                    index = position - fixedCount - locationCount;
                    if (index < attributes.size())
                    {
                        Payment attribute = attributes.get(index);
                        if (attribute != null)
                        {
                            description = TrackerDataHelper.getAttributeName(attribute);
                            value = TrackerDataHelper.formatAttributeValue(attribute);
                        }
                    }
                }
        }

        // A non-recyclable holder is not handed to another position, so the visibility set below
        // cannot carry over to a different row.
        itemHolder.setIsRecyclable(false);
        if (itemHolder.caption != null) itemHolder.caption.setText(description);

        if (itemHolder.text != null)
        {
            if (value != null)
            {
                itemHolder.text.setText(value);
                itemHolder.text.setVisibility(View.VISIBLE);
            }
            else itemHolder.text.setVisibility(View.GONE);
        }
    }

}
