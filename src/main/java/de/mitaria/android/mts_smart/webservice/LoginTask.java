/*
 * Logs a user in on a background thread; after a successful login it loads permissions, leaves
 * offline mode and then either reports to the caller or starts a full sync. execute takes exactly
 * a username and a password. login sends them through the owner's user API and records the outcome
 * in a RequestResult, which onPostExecute reads afterwards. On success it stores the user id and
 * the last sync time on the owner and resets the shared syncedKeys set. Callers set the callback
 * and the sync flag before execute.
 */
package de.mitaria.android.mts_smart.webservice;

import android.os.AsyncTask;
import android.util.Log;

import de.mitaria.android.mts_smart.MainApplication;

import io.swagger.client.model.LoginRequest;
import io.swagger.client.model.LoginResponse;
import io.swagger.client.model.User;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.util.HashSet;

import retrofit2.Response;

final class LoginTask extends AsyncTask<String, Void, Boolean> {

    private WeakReference<ApiCallback> callback;
    private RequestResult result;
    final SyncManager owner;
    private boolean syncAfterLogin = false;

    LoginTask(SyncManager owner) {
        this.owner = owner;
    }

    LoginTask(SyncManager owner, byte ignored) {
        this(owner);
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        return login(params);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        // Permissions load only after a successful login. With syncAfterLogin set, the callback
        // gets the sync's outcome instead of the login result.
        if (result.booleanValue()) {
            owner.loadPermissions();
            MainApplication.getInstance().setOfflineMode(false);
            if (callback != null && this.callback.get() != null) {
                if (syncAfterLogin) {
                    SyncManager.getInstance().startSync(this.callback.get());
                } else {
                    this.callback.get().onResult(this.result.code, "OK  " + Integer.toString(this.result.code), null);
                }
            }
        } else if (this.callback != null && this.callback.get() != null) {
            // A wrong parameter count leaves code 0 and an empty message, so the callback gets
            // code 0 with the message "  0".
            this.callback.get().onResult(this.result.code, this.result.message + "  " + Integer.toString(this.result.code), null);
        }
    }

    private Boolean login(String... params) {
        result = new RequestResult(owner, (byte) 0);

        if (params.length != 2)
            return false;

        LoginRequest request = new LoginRequest();
        request.setUsername(params[0]);
        request.setPassword(params[1]);

        try {
            Response<LoginResponse> response = owner.getUserApi().magicMapsSmartDispoServicesUserPortalServiceLogin(request).execute();

            result.code = response.code();
            // For HTTP errors the HTTP status stays as the code, the message stays empty and the
            // body is never read.
            if (result.code >= 400)
                return false;

            // Below 400 the code is replaced by the status inside the response body, and that
            // status decides success.
            result.code = response.body().getStatus();
            if (result.code == SyncManager.SUCCESS_CODE) {
                User user = response.body().getCurrentUser();
                // A missing user leaves the owner's previous userId in place.
                if (user != null) {
                    owner.userId = user.getUserId();
                }
                // Recorded, so startSync validates instead of logging in again.
                owner.lastSyncTime = System.currentTimeMillis();
                // Every successful login replaces the static syncedKeys with a new empty set.
                SyncManager.syncedKeys = new HashSet<>();

                result.message = "OK";
                return true;
            } else {
                result.message = response.body().getErrorMessage();
            }

        } catch (ConnectException e) {
            // ConnectException is caught ahead of the general handler, which is what yields
            // ERROR_CONNECTION instead of ERROR_REQUEST.
            Log.d(SyncManager.logTag, String.valueOf(e.getMessage()));
            if (result != null) {
                result.message = e.getMessage();
                result.code = SyncManager.ERROR_CONNECTION;
            }
        } catch (Exception e) {
            Log.d(SyncManager.logTag, String.valueOf(e.getMessage()));
            if (result != null) {
                result.code = SyncManager.ERROR_REQUEST;
                result.message = e.getMessage();
            }
        }

        return false;
    }

    public final void setCallback(ApiCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    public final void setSyncAfterLogin(boolean syncAfterLogin) {
        this.syncAfterLogin = syncAfterLogin;
    }
}
