/*
 * Gathers settings for a BarcodeCameraSource and checks each one as it arrives. The constructor
 * creates the source at once, and every setter writes straight into that source's fields and
 * returns the builder, so calls can be chained. build() hands back that same instance, so a setter
 * called after build() still changes it, and two build() calls return one object.
 */
package de.mitaria.android.mts_smart.fragments.qr.ui.camera;

import android.content.Context;

import com.google.android.gms.vision.Detector;

/**
 * Sets up a camera source that hands its preview frames to a detector.
 */
public final class CameraSourceBuilder {
    /**
     * Created in the constructor and never replaced; every setter writes into this one instance.
     */
    private final BarcodeCameraSource cameraSource;

    /**
     * Both arguments are required: a null for either throws IllegalArgumentException before any
     * camera source is created.
     */
    public CameraSourceBuilder(Context context, Detector<?> detector) {
        if (context == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        if (detector == null) {
            throw new IllegalArgumentException("No detector supplied.");
        }
        cameraSource = new BarcodeCameraSource(context, detector);
    }

    /**
     * BarcodeCameraSource.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1).
     */
    public CameraSourceBuilder setFacing(int facing) {
        // Any other value, such as 2 or -1, throws and leaves the facing set earlier in place.
        if (facing != BarcodeCameraSource.CAMERA_FACING_BACK && facing != BarcodeCameraSource.CAMERA_FACING_FRONT) {
            throw new IllegalArgumentException("Invalid camera: " + facing);
        }
        cameraSource.facing = facing;
        return this;
    }

    public CameraSourceBuilder setRequestedFps(float fps) {
        if (fps <= 0) {
            throw new IllegalArgumentException("Invalid fps: " + fps);
        }
        cameraSource.requestedFps = fps;
        return this;
    }

    /**
     * The supported preview size nearest to this one is taken.
     */
    public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
        // Both sides must be positive, so 0x480 or 640x-1 throws and keeps the earlier size.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
        }
        cameraSource.requestedPreviewWidth = width;
        cameraSource.requestedPreviewHeight = height;
        return this;
    }

    /**
     * A Camera.Parameters focus mode; it is applied if the camera supports it.
     */
    public CameraSourceBuilder setFocusMode(String mode) {
        // Stored unchecked, null included; support for the mode is only tested later, by the
        // source.
        cameraSource.focusMode = mode;
        return this;
    }

    /**
     * Returns the instance made in the constructor, not a copy.
     */
    public BarcodeCameraSource build() {
        return cameraSource;
    }
}
