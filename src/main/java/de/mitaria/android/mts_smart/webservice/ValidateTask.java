/*
 * Runs a sync round in the background: local changes are pushed first, and server changes are
 * pulled only if the push succeeds. Both steps write into the same RequestResult, so the callback
 * sees the code and message of whichever step ran last.
 */
package de.mitaria.android.mts_smart.webservice;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

final class ValidateTask extends AsyncTask<Boolean, Void, Boolean> {
    RequestResult result;
    private WeakReference<ApiCallback> callback;
    final SyncManager owner;

    ValidateTask(SyncManager owner) {
        this.owner = owner;
    }

    ValidateTask(SyncManager owner, byte ignored) {
        this(owner);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        // Both report code and message; a failure never reports the success code.
        if (callback != null)
            if (result.booleanValue()) {
                if (this.callback.get() != null) {
                    this.callback.get().onResult(this.result.code, this.result.message, null);
                }
            } else if (this.callback.get() != null) {
                this.callback.get().onResult(this.result.code == SyncManager.SUCCESS_CODE ? SyncManager.ERROR_REQUEST : this.result.code, this.result.message, null);
            }
    }

    public final void setCallback(ApiCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    @Override
    protected final Boolean doInBackground(Boolean[] params) {
        // A new result is created on each run, so nothing carries over from an earlier execution.
        result = new RequestResult(owner, (byte) 0);

        // A failed push returns false at once, so syncFromServer is never called and the push's
        // code and message stay in result.
        if (!SyncManager.getInstance().pushLocalChanges(result)) {
            return false;
        }

        return SyncManager.getInstance().syncFromServer(result);
    }
}
