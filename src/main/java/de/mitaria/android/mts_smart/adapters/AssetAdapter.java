/*
 * Shows a list of products as rows, each with its last update time, its formatted name and a
 * symbol icon whose color and variant depend on how recently the product was updated. The
 * constructor sorts the given list once, either by display name or with the newest update first,
 * and binding then reads the list by position. The context comes from onCreateViewHolder and is
 * used during binding. A tap on a row goes through AssetClickListener back to showAsset, which
 * posts a navigation event carrying the product id and the show_on_map flag.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.fragments.AssetFragment;
import de.mitaria.android.mts_smart.webservice.models.Product;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AssetAdapter extends RecyclerView.Adapter {

    /**
     * Set by onCreateViewHolder. Binding reads resources and colors from it, so it stays null
     * until the first holder has been created.
     */
    private Context context;

    /**
     * Cleared only by disableShowOnMap, and no member of this class sets it back to true.
     */
    private boolean showOnMap = true;

    private final List<Product> assets;

    /**
     * Set the view data
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AssetHolder holder = (AssetHolder) viewHolder;
        final Product asset = assets.get(position);
        // Null when the product has no update time. Such a row gets no time prefix and counts as
        // old in the checks below.
        Date currentDate = asset.getLastUpdate();

        String dateTime ="";

        if (currentDate != null){
            // The pattern gives day.month hour:minute in the German locale. The two trailing
            // spaces separate the time from the name in the caption.
            dateTime = new SimpleDateFormat("dd.MM HH:mm", Locale.GERMAN).format(asset.getLastUpdate()) + "  ";
        }

        Date date = new Date();
        // Long.MAX_VALUE makes a product without an update time fail both recency tests below, so
        // it gets the highlighted color and the plain icon.
        long scanAge = Long.MAX_VALUE;
        if (currentDate != null) {
            scanAge = date.getTime() - asset.getLastUpdate().getTime();
        }

        if (holder.caption != null) {
            // The resource value is multiplied by 1000 to compare it with milliseconds. For
            // example, a value of 60 gives 60000, so a product updated 30000 ms ago counts as
            // recent and is shown in the normal color.
            if (scanAge < context.getResources().getInteger(R.integer.scan_time_highlight) * 1000) {
                holder.caption.setTextColor(ContextCompat.getColor(context, R.color.color_listitem_normal));
            } else {
                holder.caption.setTextColor(ContextCompat.getColor(context, R.color.color_listitem_highlighted));

            }
            holder.caption.setText(dateTime + MainApplication.getInstance().formatItemName(asset));
        }

        if (holder.buttonIcon != null) {
            String iconName = asset.getSymbol();
            if (iconName != null) {
                int iconId;
                if (scanAge < context.getResources().getInteger(R.integer.scan_time_highlight) * 1000) {
                    // Recent products use the icon variant with the suffix "_2". A lookup result
                    // of 0 means no such drawable, and unknown_2 is used instead.
                    iconId = MainApplication.getInstance().getDrawableIdByName(iconName, "_2");
                    if (iconId == 0) iconId = R.drawable.unknown_2;
                } else {
                    iconId = MainApplication.getInstance().getDrawableIdByName(iconName, null);
                    if (iconId == 0) iconId = R.drawable.unknown;
                }

                // Both fallbacks replace 0, so this check only skips a negative id.
                if (iconId > 0) {
                    holder.buttonIcon.setBackgroundResource(iconId);
                }
            }
        }

        // A new listener on each bind ties the row to the product now at this position, so a
        // reused row opens its current product.
        holder.button.setOnClickListener(new AssetClickListener(this, asset));
    }

    /**
     * Constructor of the adapter
     */
    public AssetAdapter(List<Product> assets, boolean sortByName) {
        super();

        // Keeps the caller's list rather than a copy. The sort below reorders it in place, so the
        // caller sees the new order.
        this.assets = assets;

        // sort
        if (sortByName)
            Collections.sort(this.assets, DisplayNameComparator.BY_DISPLAY_NAME);
        else
            Collections.sort(this.assets, new DateComparator(this, (byte) 0));
    }

    /**
     * Shows the detail view of an asset
     */
    final void showAsset(Product asset) {
        // "id" carries the local id from getId. show_on_map is always written, and it is true
        // unless disableShowOnMap was called.
        Bundle bundle = new Bundle();
        bundle.putLong("id", asset.getId());

        // true is default :-)
        if (this.showOnMap) {
            bundle.putBoolean("show_on_map", true);
        } else {
            bundle.putBoolean("show_on_map", false);
        }

        // Navigate to the asset fragment
        AssetFragment fragment = new AssetFragment();
        fragment.setArguments(bundle);
        // Navigation goes through the default EventBus. A subscriber to NavigationEvent shows the
        // fragment under the tag "ASSET".
        EventBus.getDefault().post(
                new NavigationEvent(fragment, "ASSET", R.string.title_asset,
                        true, false, true));
    }

    /**
     * Return the size of the entities
     */
    @Override
    public final int getItemCount() {
        return assets.size();
    }

    /**
     * Disables showing the asset on the map; the parameter is ignored
     */
    public final void disableShowOnMap(boolean show) {
        this.showOnMap = false;
    }

    /**
     * Create a view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context for the later bind calls and for inflating the row layout.
        context = parent.getContext();
        return new AssetHolder(LayoutInflater.from(context).inflate(R.layout.recycle_asset, parent, false));
    }
}
