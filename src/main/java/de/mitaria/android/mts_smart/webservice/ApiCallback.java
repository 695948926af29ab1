/*
 * Receives a task's outcome: status code, message and an optional payload.
 */
package de.mitaria.android.mts_smart.webservice;

public interface ApiCallback {
    void onResult(int code, String message, Object payload);
}
