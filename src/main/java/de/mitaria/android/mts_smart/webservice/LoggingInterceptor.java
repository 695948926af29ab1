/*
 * OkHttp interceptor that times each request: it logs the method and URL, passes the request on
 * unchanged, and then logs the status code and the elapsed time.
 */
package de.mitaria.android.mts_smart.webservice;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs every call's method, URL, HTTP status and duration under SyncManager.logTag. Bodies are not
 * read, so streamed downloads pass through untouched.
 */
final class LoggingInterceptor implements Interceptor {

    final SyncManager owner;

    LoggingInterceptor(SyncManager owner) {
        this.owner = owner;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(SyncManager.logTag, "--> " + request.method() + " " + request.url());

        // An exception from the call propagates from here, so a failed request logs only its
        // outgoing line.
        Response response = chain.proceed(request);

        // Whole milliseconds, rounded down: for example, 250,400,000 ns logs as 250 ms.
        long millis = (System.nanoTime() - start) / 1000000L;
        Log.d(SyncManager.logTag, "<-- " + response.code() + " " + request.url() + " (" + millis + " ms)");
        return response;
    }
}
