/*
 * Single-method callback told whether the camera's focus run succeeded.
 */
package de.mitaria.android.mts_smart.fragments.qr.ui.camera;

/**
 * Told when a focus run of the camera for the next picture has ended.
 */
public interface PictureCallback {
    void onAutoFocus(boolean success);
}
