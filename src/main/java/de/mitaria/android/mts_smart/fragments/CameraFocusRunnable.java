/*
 * Repeatedly autofocuses the QrScanFragment camera by reposting itself on the given Handler every
 * 500 ms while the fragment's running flag is set. The focus-mode check runs only while
 * autoFocusDone is false, which startCamera resets.
 */
package de.mitaria.android.mts_smart.fragments;

import android.hardware.Camera;
import android.os.Handler;

import java.util.List;

final class CameraFocusRunnable implements Runnable {
    final QrScanFragment fragment;
    final Handler handler;

    CameraFocusRunnable(QrScanFragment qrScanFragment, Handler handler) {
        fragment = qrScanFragment;
        this.handler = handler;
    }

    @Override
        public final void run() {
            try {
                if (!fragment.autoFocusDone) {
                    List<String> supportedFocusModes = fragment.cameraSource.getSupportedFocusModes();
                    if (supportedFocusModes != null) {
                        for (String focusMode : supportedFocusModes) {
                            // With continuous-picture focus available, the return skips both
                            // autoFocus and the repost, so the chain stops after this first run.
                            if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(focusMode)) {
                                fragment.autoFocusDone = true;
                                return;
                            }
                        }
                    }
                    fragment.autoFocusDone = true;
                }
                fragment.cameraSource.autoFocus(null);
            } catch (Exception e) {
                // focus errors are ignored
            }

            // This is also reached after a caught exception. onPause, hiding the fragment or a
            // failed start clear running and end the loop.
            if (fragment.running) {
                // repeat every 500 ms
                handler.postDelayed(this, 500);
            }
        }
}
