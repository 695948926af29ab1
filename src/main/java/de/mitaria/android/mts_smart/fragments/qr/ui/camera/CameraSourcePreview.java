/*
 * Hosts a single SurfaceView and starts a BarcodeCameraSource on it only when two flags are both
 * set. start() sets startRequested, the surface callback sets surfaceAvailable, and whichever
 * comes second runs startIfReady. Once the camera has started, the frame size (swapped in
 * portrait) and the facing go to the GraphicOverlay, and a layout is requested so onLayout can
 * size the surface to the preview's aspect ratio. stop() halts the source but keeps it for a later
 * start, while release() frees it and drops the reference.
 */
package de.mitaria.android.mts_smart.fragments.qr.ui.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera preview. The camera starts once a start was asked for and the surface exists;
 * the overlay is told the frame size then.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";

    /**
     * The only child view; it is created in the constructor and placed by onLayout.
     */
    private final SurfaceView surfaceView;
    /**
     * Set by start() when a source is given, and cleared by stop() and after a successful start,
     * so the camera is started once per request.
     */
    private boolean startRequested = false;
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    private boolean surfaceAvailable = false;
    /**
     * Kept after stop() so onLayout can still read the preview size; only release() sets it back
     * to null.
     */
    private BarcodeCameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The callback is registered before the view is attached, so the first surfaceCreated
        // reaches it.
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Starts the camera source on this preview, at once or when the surface is there.
     */
    public void start(BarcodeCameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        // A null source stops the running one, and the field then becomes null, so no new start is
        // requested.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        // An IOException from the camera start reaches the caller on this path, whereas on the
        // surfaceCreated path it is only logged.
        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        // The pending request is cleared first, so a surface that appears after stop() does not
        // start the camera.
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * After this the preview has no source, and onLayout fills the whole view until start()
     * supplies a new one.
     */
    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * Called from both start() and surfaceCreated, and acts only on the second of the two,
     * whatever order they arrive in.
     */
    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                // The size is read after start, once the camera has chosen a preview size; for
                // example, 1280x720 gives min 720 and max 1280.
                int width = cameraSource.getPreviewWidth();
                int height = cameraSource.getPreviewHeight();
                int min = Math.min(width, height);
                int max = Math.max(width, height);
                if (isPortraitMode()) {
                    // the frames are turned by a quarter, so width and height swap
                    overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                } else {
                    // Landscape keeps the frame as it arrives: 1280x720 in the example above.
                    overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                }
                // Drops graphics from an earlier run, because their coordinates refer to the old
                // frame.
                overlay.clear();
            }
            // Cleared so that a later surfaceCreated, such as after the surface was destroyed,
            // does not restart the camera without a new start().
            startRequested = false;
            // Layout runs again so that onLayout can size the surface to the preview size, which
            // is now known.
            requestLayout();
        }
    }

    private boolean isPortraitMode() {
        // Square and undefined orientations count as portrait, because only landscape is excluded.
        return getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Follows the preview surface's life.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // There is no caller to pass a failure to here, so IOException and SecurityException
            // are only logged and the preview stays empty.
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // The camera is not stopped here; the flag only holds back startIfReady until a new
            // surface exists.
            surfaceAvailable = false;
        }

        /**
         * Size changes are ignored here; the surface is sized in onLayout.
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The surface is placed at the top-left corner at the largest size that keeps the
        // preview's aspect ratio, so any space left to the right or below stays uncovered.
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        int previewWidth = 0;
        int previewHeight = 0;
        if (cameraSource != null) {
            previewWidth = cameraSource.getPreviewWidth();
            previewHeight = cameraSource.getPreviewHeight();
        }
        if (previewWidth == 0 || previewHeight == 0) {
            // no camera size yet: fill the view
            surfaceView.layout(0, 0, layoutWidth, layoutHeight);
            return;
        }
        // In portrait the frames are turned, so a 1280x720 preview counts as 720x1280.
        if (isPortraitMode()) {
            int swap = previewWidth;
            previewWidth = previewHeight;
            previewHeight = swap;
        }
        // keep the picture's aspect ratio, fit to the width, else to the height
        int childWidth = layoutWidth;
        // Example: a 1080x1920 view and a 720x1280 preview give a height of 1080/720*1280 = 1920,
        // which fits exactly.
        int childHeight = (int) ((float) layoutWidth / (float) previewWidth * previewHeight);
        // A 1080x1600 view would give a height of 1920, more than 1600, so the height becomes 1600
        // and the width 1600/1280*720 = 900.
        if (childHeight > layoutHeight) {
            childHeight = layoutHeight;
            childWidth = (int) ((float) layoutHeight / (float) previewHeight * previewWidth);
        }
        surfaceView.layout(0, 0, childWidth, childHeight);
    }
}
