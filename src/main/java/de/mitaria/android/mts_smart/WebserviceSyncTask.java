/*
 * Runs a webservice synchronization off the UI thread through SyncRunner, using the application
 * context. The first argument chooses between an update-only sync and a full sync. The task always
 * reports true and does nothing when it finishes.
 */
package de.mitaria.android.mts_smart;

import android.os.AsyncTask;

import de.mitaria.android.mts_smart.webservice.SyncRunner;

final class WebserviceSyncTask extends AsyncTask<String, Void, Boolean> {

    final MainApplication application;

    WebserviceSyncTask(MainApplication application) { this.application = application; }

    @Override
    protected final Boolean doInBackground(String[] args) {
        // Only an exact first argument of "update" gives an update-only run: execute("update")
        // yields true, while execute(), execute(null) or execute("full") yield false.
        boolean updateOnly = args != null && args.length > 0 && "update".equals(args[0]);
        new SyncRunner().synchronize(application.getApplicationContext(), updateOnly);
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean result) { }

}
