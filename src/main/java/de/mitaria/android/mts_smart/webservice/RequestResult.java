/*
 * Holds a mutable code and message that a task fills while it works and reads back when it
 * finishes; it starts with code 0 and an empty message.
 */
package de.mitaria.android.mts_smart.webservice;

final class RequestResult {
    final SyncManager owner;
    public int code;
    public String message;

    private RequestResult(SyncManager syncManager) {
        owner = syncManager;
        code = 0;
        message = "";
    }

    RequestResult(SyncManager syncManager, byte ignored) {
        this(syncManager);
    }
}
