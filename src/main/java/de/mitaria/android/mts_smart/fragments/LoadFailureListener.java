package de.mitaria.android.mts_smart.fragments;

/**
 * When the task fails, the scan of the same tag continues without a location.
 */
final class LoadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    private final InventoryFragment fragment;
    private final String tag;

    LoadFailureListener(InventoryFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onFailure(Exception exception) {
        fragment.scanWithoutLocation(tag);
    }
}
