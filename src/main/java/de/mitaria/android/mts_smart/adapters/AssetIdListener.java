package de.mitaria.android.mts_smart.adapters;

/**
 * Callback for a chosen id, passed as a boxed Long.
 */
public interface AssetIdListener {
    /**
     * Notify the listener, that an id was selected
     */
    void onIdSelected(Long id);
}
