/*
 * Keeps a set of graphics and draws them all in each onDraw while holding a lock that add, remove,
 * clear and setCameraInfo also take, so other threads can change the set while the UI thread
 * draws. setCameraInfo records the frame size that the graphics' coordinates use. onDraw turns
 * that size into scale factors (view size divided by frame size), which Graphic.translateX and
 * translateY then apply. Every change posts an invalidate, so the view redraws on the UI thread.
 */
package de.mitaria.android.mts_smart.fragments.qr.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Transparent view over the camera preview that draws graphics for what the detector found.
 * Graphics give frame coordinates; the overlay scales them to the view, and mirrors them for the
 * front camera.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Also held while the graphics draw, so an add or remove from another thread waits until the
     * current frame is drawn.
     */
    private final Object lock = new Object();
    /**
     * A HashSet: adding the same graphic twice keeps one entry, and the drawing order is not
     * defined.
     */
    private final Set<T> graphics = new HashSet<>();
    private int previewWidth;
    private int previewHeight;
    /**
     * These stay 1.0 until onDraw runs with a nonzero frame size, so until then coordinates pass
     * through unscaled.
     */
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;
    /**
     * Back camera by default, so there is no mirroring until setCameraInfo reports the front
     * camera.
     */
    private int facing = BarcodeCameraSource.CAMERA_FACING_BACK;

    /**
     * One item drawn on the overlay.
     */
    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        /**
         * Draws the item; coordinates go through translateX/translateY first.
         */
        public abstract void draw(Canvas canvas);

        /**
         * Frame x coordinate to view x coordinate.
         */
        public float translateX(float x) {
            // Example: a 720-wide frame on a 1080-wide view gives a factor of 1.5, so x=100 maps
            // to 150; with the front camera it becomes 1080-150 = 930, which mirrors the image.
            float scaled = x * overlay.widthScaleFactor;
            if (overlay.facing == BarcodeCameraSource.CAMERA_FACING_FRONT) {
                return overlay.getWidth() - scaled;
            }
            return scaled;
        }

        /**
         * Frame y coordinate to view y coordinate.
         */
        public float translateY(float y) {
            // The y axis is never mirrored; only the scale is applied.
            return y * overlay.heightScaleFactor;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * Size and facing of the camera frames, which the graphics' coordinates refer to.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Without camera info the previous factors are kept, which avoids dividing by zero.
            if (previewWidth != 0 && previewHeight != 0) {
                // Recomputed on every draw, so a resized view or new camera info takes effect on
                // the next frame; for example, a 1080x1920 view over a 720x1280 frame gives 1.5 in
                // both directions.
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
