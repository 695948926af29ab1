/*
 * Click handler for a location row's button that opens the documents view for that location. It
 * puts the entity type and the location's id into a Bundle and attaches the Bundle to a new
 * DocumentsFragment. It then posts a NavigationEvent carrying that fragment on the default
 * EventBus instead of changing the screen itself.
 */
package de.mitaria.android.mts_smart.adapters;

import android.os.Bundle;
import android.view.View;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.fragments.DocumentsFragment;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.models.Location2;

final class LocationClickListener implements View.OnClickListener {

    private final Location2 location;

    LocationClickListener(Location2 location) { this.location = location; }

    @Override
    public final void onClick(View view) {
        //Viewer für die zum Standort dazugehörigen Dokumente
        Bundle args = new Bundle();
        // The documents viewer receives the location's remote id, not its local id.
        args.putInt("EntityType", SyncManager.FILE_TYPE_LOCATION);
        args.putLong("EntityId", location.getRemoteId());

        DocumentsFragment documentsFragment = new DocumentsFragment();
        documentsFragment.setArguments(args);
        // The posted event carries the "DOCUMENTS" tag and the documents title resource together
        // with three flags for whoever handles NavigationEvent.
        org.greenrobot.eventbus.EventBus.getDefault().post(new NavigationEvent(documentsFragment, "DOCUMENTS", R.string.title_documents, true, false, true));
    }

}
