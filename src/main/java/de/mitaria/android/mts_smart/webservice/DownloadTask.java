/*
 * Downloads one file in the background and reports where it was saved. doInBackground fetches the
 * URL in params[0] through the owner's file service and writes the body to the path in params[1].
 * onPostExecute then hands the code, the message and the saved path to a weakly held callback on
 * the main thread. Callers set the callback before execute.
 */
package de.mitaria.android.mts_smart.webservice;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

final class DownloadTask extends AsyncTask<String, Void, Boolean> {

    private RequestResult result;
    private WeakReference<ApiCallback> callback;
    private String filePath;
    final SyncManager owner;

    DownloadTask(SyncManager owner) {
        this.owner = owner;
    }

    DownloadTask(SyncManager owner, byte ignored) {
        this(owner);
    }

    @Override
    protected final Boolean doInBackground(String[] params) {
        return download(params);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        // Without a callback set by the time the task finishes, the outcome is dropped, and a
        // callback that has already been collected is skipped the same way.
        if (this.callback == null)
            return;

        if (result.booleanValue()) {
            if (callback.get() != null) {
                this.callback.get().onResult(this.result.code, this.result.message, filePath);
            }
        } else if (this.callback.get() != null) {
            this.callback.get().onResult(this.result.code, this.result.message, filePath);
        }
    }

    private Boolean download(String... params) {
        boolean success = false;
        result = new RequestResult(owner, (byte) 0);
        Call<ResponseBody> request = owner.getFileService().download(params[0]);
        try {
            Response<ResponseBody> response = request.execute();
            int code = response.code();

            if (code == 200) {
                success = SyncManager.writeResponseToFile(response.body(), params[1]);
                // Set only after a successful write, so a failed write leaves it null.
                filePath = success ? params[1] : null;
            }

            // Recorded for any HTTP status, so a 404 reports code 404 and its reason text with a
            // null path.
            result.code = code;
            result.message = response.message();
        } catch (Exception e) {
            // Any exception from the call or the write becomes ERROR_REQUEST with the exception's
            // message, and success stays false.
            result.code = SyncManager.ERROR_REQUEST;
            result.message = e.getMessage();
        }
        return success;
    }

    public final void setCallback(ApiCallback callback) {
        this.callback = new WeakReference<>(callback);
    }
}
