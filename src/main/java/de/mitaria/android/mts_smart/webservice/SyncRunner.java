/*
 * Runs a whole demo sync in order: choose the server URL, log in, reset the sync versions if a
 * full load is wanted, pull from the server, and finally switch to the offline user. SyncManager's
 * shared instance carries the base URL and the login state between these steps, so setBaseUrl has
 * to come before the login.
 */
package de.mitaria.android.mts_smart.webservice;

import android.content.Context;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;

/**
 * Loads the data set of the demo build from the server: logs in as the demo user, as the login
 * screen of the demo build does, then pulls everything. Runs on the caller's (background) thread.
 */
public final class SyncRunner {

    /**
     * A first load (updateOnly false) starts from version 0, so every list comes in full; an
     * update keeps the stored versions and only fetches what changed since the last load.
     * Returns false when the login or the pull failed.
     */
    public final boolean synchronize(Context context, boolean updateOnly) {
        SyncManager manager = SyncManager.getInstance();

        // A stored server URL takes priority; the string resource is only the fallback.
        String serverUrl = MainApplication.getInstance().getServerUrl();
        if (serverUrl == null) {
            serverUrl = context.getString(R.string.rest_service_url);
        }
        manager.setBaseUrl(serverUrl);

        LoginTask login = new LoginTask(manager);
        // A failed login skips both the reset and the pull, and false is returned.
        boolean loaded = login.doInBackground("Demo", "Demo12345").booleanValue();
        if (loaded) {
            if (!updateOnly) {
                // The order matters: the versions are reset and then saved, so the pull that
                // follows reads the reset values.
                manager.reset();
                manager.saveSyncVersions();
            }
            loaded = manager.syncFromServer(new RequestResult(manager, (byte) 0));
        }
        // The demo build works as the demo user of setOfflineUser, whichever user the login set.
        manager.setOfflineUser();
        return loaded;
    }
}
