/*
 * Shows products as rows with their name and symbol icon, sorted by raw name. Tapping a row opens
 * that product's documents through DocumentsClickListener. The caller's list is kept and sorted in
 * place at construction, and binding reads it by position.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.util.Collections;
import java.util.List;

public final class LocationAdapter extends RecyclerView.Adapter {

    private Context context;

    private Long selectedId = null;

    private List<Product> assets;

    /**
     * Set the view data
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final LocationHolder holder = (LocationHolder) viewHolder;
        final Product asset = assets.get(position);
        // Keeps this holder out of RecyclerView's recycling pool, so its row is not reused for
        // other positions.
        holder.setIsRecyclable(false);

        if (asset != null) {

            // Shows the raw name, not the formatted name used by the other adapters.
            holder.caption.setText(asset.getName());

            String iconName = asset.getSymbol();

            if (iconName != null) {

                int iconId = MainApplication.getInstance().getDrawableIdByName(iconName, null);
                // 0 means no drawable by that name, so the generic icon is used. The next check
                // then only skips a negative id.
                if (iconId == 0) iconId = R.drawable.unknown;

                if (iconId > 0) {
                    holder.buttonIcon.setBackgroundResource(iconId);
                }
            }

            holder.button.setOnClickListener(new DocumentsClickListener(asset));
        }
    }

    /**
     * Constructor of the adapter
     */
    public LocationAdapter(List<Product> assets) {
        super();

        // Shares the caller's list. The sort below reorders it in place, with null names last.
        this.assets = assets;

        // sort
        Collections.sort(this.assets, NameComparator.BY_NAME);

    }



    /**
     * Return the size of the entities
     */
    @Override
    public final int getItemCount() {
        return assets.size();
    }

    /**
     * Create a view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new LocationHolder(LayoutInflater.from(context).inflate(R.layout.recycle_location, parent, false));
    }



}
