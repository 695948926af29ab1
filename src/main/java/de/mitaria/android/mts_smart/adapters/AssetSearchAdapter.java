/*
 * Lists products for a search screen, sorted by the display name that
 * MainApplication.formatItemName gives them. The constructor copies and sorts the full list into
 * allAssets. Rows, however, are drawn from the separate assets list, which starts empty. assets
 * and locationId are package-visible, next to the LocationFilter that getFilter builds around this
 * adapter. A tap on a row either passes the product's remote id to a registered AssetIdListener
 * or, when none is set, posts a NavigationEvent to open the asset screen and hides the soft
 * keyboard.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.fragments.AssetFragment;
import de.mitaria.android.mts_smart.webservice.models.Product;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class AssetSearchAdapter extends RecyclerView.Adapter implements Filterable {

    public AssetSearchAdapter(final List<Product> assets) {
        super();
        allAssets = new ArrayList<>(assets);
        // The comparator calls formatItemName twice per comparison. String.compareTo is
        // case-sensitive, so for example "Zeta" sorts before "alpha", because 'Z' is 90 and 'a' is
        // 97.
        Collections.sort(allAssets, (o1, o2) -> {
            final MainApplication app = MainApplication.getInstance();
            final String name1 = app.formatItemName(o1);
            final String name2 = app.formatItemName(o2);
            return name1.compareTo(name2);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The saved context is used by onBindViewHolder for the text colour and by onAssetClick
        // for the keyboard service. Both therefore depend on at least one holder having been
        // created first.
        context = parent.getContext();
        final View itemView = LayoutInflater.from(context)
                .inflate(R.layout.recycle_asset, parent, false);
        return new CaptionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CaptionHolder captionViewHolder = (CaptionHolder) holder;
        final Product assetItem = assets.get(position);
        if (captionViewHolder.caption != null) {
            final MainApplication app = MainApplication.getInstance();
            final String captionText = app.formatItemName(assetItem);
            captionViewHolder.caption.setText(captionText);
            final Date current = new Date();
            // the validity date is read but does not change the text colour
            if (assetItem.getLastUpdate() != null) {
                current.getTime();
                assetItem.getLastUpdate().getTime();
            }
            // Every bound caption gets the normal list-item colour, which also resets any colour
            // left on a reused holder.
            captionViewHolder.caption.setTextColor(ContextCompat.getColor(context, R.color.color_listitem_normal));
        }

        if (captionViewHolder.buttonIcon != null && assetItem != null) {
            final String assetCode = assetItem.getSymbol();
            if (assetCode != null) {
                final MainApplication app = MainApplication.getInstance();
                // Icons are looked up by the product's symbol with no suffix. An id above zero is
                // used; otherwise the generic unknown drawable is shown. A null symbol leaves the
                // background as the holder last had it.
                final int resourceId = app.getDrawableIdByName(assetCode, null);
                if (resourceId > 0) {
                    captionViewHolder.buttonIcon.setBackgroundResource(resourceId);
                } else {
                    captionViewHolder.buttonIcon.setBackgroundResource(R.drawable.unknown);
                }
            }
        }

        // A new listener is made on each bind and captures this row's product and holder, so a
        // reused holder reports the product it was last bound to.
        captionViewHolder.button.setOnClickListener(new AssetItemClickListener(this, assetItem, captionViewHolder));
    }

    @Override
    public int getItemCount() {
        // Counts assets, not allAssets. assets starts empty, so no rows show until it is
        // assigned.
        return assets.size();
    }

    public void setLocationId(final Long locationId) {
        this.locationId = locationId;
    }

    @Override
    public Filter getFilter() {
        // A fresh filter object is returned on each call, so no state held inside a filter object
        // carries over between calls.
        return new LocationFilter(this, (byte) 0);
    }

    public void setListener(final AssetIdListener assetIdListener) {
        this.listener = assetIdListener;
    }

    /**
     * When a listener is set, a null product is ignored and nothing else happens. Without a
     * listener, a null product still opens the asset screen, but with an empty argument bundle and
     * no "id".
     */
    final void onAssetClick(final Product assetItem, final CaptionHolder captionViewHolder) {
        if (this.listener != null) {
            if (assetItem != null) {
                this.listener.onIdSelected(assetItem.getRemoteId());
            }
        } else {
            final Bundle args = new Bundle();
            if (assetItem != null) {
                args.putLong("id", assetItem.getId());
            }
            final AssetFragment fragment = new AssetFragment();
            fragment.setArguments(args);
            // Navigation goes through the default EventBus, so it takes effect only if a
            // subscriber for NavigationEvent is registered.
            EventBus.getDefault().post(new NavigationEvent(fragment, "ASSET", R.string.title_asset, true, false, false));
            // The keyboard is hidden using the caption's window token.
            final InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(captionViewHolder.caption.getWindowToken(), 0);
            }
        }
    }

    /**
     * Stays null until setLocationId is called.
     */
    Long locationId = null;
    List<Product> assets = new ArrayList<>();
    /**
     * Full sorted copy built in the constructor, so later changes to the caller's list do not
     * reach it.
     */
    List<Product> allAssets;
    private Context context;
    /**
     * While this is null, row taps navigate to the asset screen instead of reporting an id.
     */
    private AssetIdListener listener;
}
