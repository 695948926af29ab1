/*
 * Shows a list of locations in a RecyclerView, one row per entry of the given list, with the name
 * as caption and an icon. Each bound row gets its own LocationClickListener on its button, which
 * opens the documents for that location.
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
import de.mitaria.android.mts_smart.webservice.models.Location2;

import java.util.List;

public final class LocationListAdapter extends RecyclerView.Adapter {

    private final List<Location2> locations;
    private Context context;
    private Long selectedId = null;

    public LocationListAdapter(List<Location2> locations) { this.locations = locations; }

    @Override
    //Anzahl der Items im Adapter
    public final int getItemCount() { return locations.size(); }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The context is captured when the first holder is created; RecyclerView always creates a
        // holder before binding it.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycle_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        LocationViewHolder locationHolder = (LocationViewHolder) holder;
        Location2 location = locations.get(position);

        // A non-recyclable holder stays with this position, so its bound caption and listener are
        // not reused for another location.
        locationHolder.setIsRecyclable(false);
        // A null list entry leaves the row's caption, icon and listener unset.
        if (location != null)
        {
            locationHolder.caption.setText(location.getName());

            //Für alle Status wird derzeit dasselbe Symbol verwendet
            int iconResource = R.drawable.unknown;
            // Every branch below keeps R.drawable.unknown, so the icon does not depend on the
            // status value.
            int status = location.getLocationType();
            if (status == SyncManager.STATUS_COMPLETE || status == SyncManager.STATUS_FINISHED) { }
            else if (status == SyncManager.STATUS_IN_PROGRESS) { }

            locationHolder.buttonIcon.setBackgroundResource(iconResource);
            locationHolder.button.setOnClickListener(new LocationClickListener(location));
        }
    }

}
