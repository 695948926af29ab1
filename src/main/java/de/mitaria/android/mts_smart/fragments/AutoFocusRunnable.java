/*
 * Repeatedly autofocuses the InventoryFragment camera by reposting itself on the given Handler
 * every 500 ms while the fragment's cameraActive flag is set. The fragment's autoFocusDone flag
 * makes the focus-mode check run only on the first pass of each start.
 */
package de.mitaria.android.mts_smart.fragments;

import android.hardware.Camera;
import android.os.Handler;

import java.util.List;

/**
 * Runnable to control the continuous auto focus of the camera
 */
final class AutoFocusRunnable implements Runnable {
    final InventoryFragment fragment;
    final Handler handler;

    AutoFocusRunnable(InventoryFragment scanFragment, Handler handler) {

        fragment = scanFragment;
        this.handler = handler;
    }

    @Override
        public final void run() {
            try {
                if (!fragment.autoFocusDone) {
                    List<String> supportedFocusModes = fragment.cameraSource.getSupportedFocusModes();
                    if (supportedFocusModes != null) {
                        for (String focusMode : supportedFocusModes) {
                            // If continuous-picture focus is supported, this return skips both the
                            // manual autoFocus call and the repost, so the loop ends after this
                            // first run.
                            if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(focusMode)) {
                                fragment.autoFocusDone = true;
                                return;
                            }
                        }
                    }
                    // Any other outcome, including a null mode list, marks the check done, so
                    // later runs go straight to autoFocus.
                    fragment.autoFocusDone = true;
                }
                fragment.cameraSource.autoFocus(null);
            } catch (Exception e) {
                // focus errors are ignored
            }

            // This is also reached after a focus exception, so a failing autoFocus still repeats.
            // Only clearing cameraActive stops the chain.
            if (fragment.cameraActive) {
                // repeat every 500 ms
                handler.postDelayed(this, 500);
            }
        }
}
