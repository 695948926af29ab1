package de.mitaria.android.mts_smart.fragments;

/**
 * When the task fails, the scan of the same file continues without a location.
 */
final class LoadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    private final InventoryFragment fragment;
    private final String fileName;

    LoadFailureListener(InventoryFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public final void onFailure(Exception exception) {
        fragment.scanWithoutLocation(fileName);
    }
}
