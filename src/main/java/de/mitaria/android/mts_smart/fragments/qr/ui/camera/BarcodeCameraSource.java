/*
 * Owns one android.hardware.Camera and a worker thread that feeds its preview frames to a Mobile
 * Vision detector. start opens and configures the camera, queues two callback buffers and starts
 * the worker. stop ends the worker first and then releases the camera, and release also frees the
 * detector. Frames go from the preview callback to FrameProcessor, which keeps at most one pending
 * buffer, wraps it in a Frame and passes it to the detector; every buffer goes back to the camera
 * afterwards. cameraLock guards the camera and the worker references.
 */
package de.mitaria.android.mts_smart.fragments.qr.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the device camera's preview and hands its frames to a detector on a thread of its own.
 * While the detector is busy only the newest frame waits; older ones are dropped.
 * Built by CameraSourceBuilder.
 */
public final class BarcodeCameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private static final String TAG = "BarcodeCameraSource";
    // preview buffers in use: one being detected, one being filled
    private static final int BUFFER_COUNT = 2;

    private final Context context;
    /**
     * Any result type; this class only passes frames in and releases it.
     */
    private final Detector<?> detector;

    // set by CameraSourceBuilder
    int facing = CAMERA_FACING_BACK;
    /**
     * Frames per second; chooseFpsRange compares it in thousandths.
     */
    float requestedFps = 30.0f;
    /**
     * The nearest supported preview size is used; these numbers stand only when the camera lists
     * no sizes.
     */
    int requestedPreviewWidth = 1024;
    int requestedPreviewHeight = 768;
    /**
     * A Camera.Parameters focus mode name; null leaves the camera's default focus.
     */
    String focusMode = null;

    /**
     * Guards camera, frameProcessor and processingThread between the callers of start and stop and
     * the worker's buffer returns.
     */
    private final Object cameraLock = new Object();
    private Camera camera;
    /**
     * Set by createCamera before the worker starts, then read by the worker to size every Frame; 0
     * before the first camera was opened.
     */
    private int previewWidth;
    private int previewHeight;
    // frame rotation in quarter turns, as Frame.Builder.setRotation takes it
    private int rotation;

    private FrameProcessor frameProcessor;
    private Thread processingThread;

    BarcodeCameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Opens the camera and starts its preview on the given surface.
     *
     * @throws IOException if the camera is missing, can't be opened or can't show the preview
     */
    public BarcodeCameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            // Already running: a second start does nothing, even with another surface.
            if (camera != null) {
                return this;
            }
            camera = createCamera();
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                // A failure releases the half-started camera so a later start can open it again;
                // runtime errors are wrapped so callers only handle IOException.
                camera.release();
                camera = null;
                throw e instanceof IOException ? (IOException) e : new IOException("Could not start camera preview.", e);
            }
            // A fresh processor and thread for each start; stop clears both.
            frameProcessor = new FrameProcessor();
            processingThread = new Thread(frameProcessor, TAG);
            processingThread.start();
        }
        return this;
    }

    /**
     * Stops the preview and closes the camera; start can open it again.
     */
    public void stop() {
        FrameProcessor processor;
        Thread thread;
        synchronized (cameraLock) {
            // Taken and cleared under the lock, so a second stop finds both null.
            processor = frameProcessor;
            thread = processingThread;
            frameProcessor = null;
            processingThread = null;
        }
        // the thread hands its buffer back under the camera lock, so it ends outside of it
        if (processor != null) {
            processor.setActive(false);
        }
        if (thread != null) {
            try {
                // join waits until the worker's current detection is done and its buffer has been
                // returned.
                thread.join();
            } catch (InterruptedException e) {
                // The interrupt status is restored; the camera is still released below.
                Thread.currentThread().interrupt();
            }
        }
        synchronized (cameraLock) {
            if (camera != null) {
                camera.stopPreview();
                // Clearing the callback stops any further frame delivery.
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException e) {
                    Log.e(TAG, "Failed to clear camera preview: " + e);
                }
                // Setting camera to null lets a later start open a new one and makes returnBuffer
                // drop buffers.
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Stops the camera and frees the detector; the source can't be used afterwards.
     */
    public void release() {
        stop();
        // stop comes first so the worker no longer calls the detector when it is released.
        detector.release();
    }

    /**
     * Focus modes of the open camera, or null while it is closed.
     */
    public List<String> getSupportedFocusModes() {
        synchronized (cameraLock) {
            if (camera == null) {
                return null;
            }
            return camera.getParameters().getSupportedFocusModes();
        }
    }

    /**
     * Lets the open camera focus once; the callback, if any, is told the outcome.
     */
    public void autoFocus(PictureCallback callback) {
        synchronized (cameraLock) {
            if (camera != null) {
                // The camera passed to the callback is not used; only the outcome is forwarded.
                camera.autoFocus((success, focusedCamera) -> {
                    if (callback != null) {
                        callback.onAutoFocus(success);
                    }
                });
            }
        }
    }

    int getPreviewWidth() {
        return previewWidth;
    }

    int getPreviewHeight() {
        return previewHeight;
    }

    int getCameraFacing() {
        return facing;
    }

    private Camera createCamera() throws IOException {
        // -1 means that no camera faces the requested way.
        int cameraId = findCamera(facing);
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera newCamera;
        try {
            // Camera.open throws a RuntimeException when the camera is in use or unavailable; it
            // becomes an IOException here.
            newCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new IOException("Could not open camera.", e);
        }
        if (newCamera == null) {
            throw new IOException("Could not open camera.");
        }

        Camera.Parameters parameters = newCamera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            previewWidth = size.width;
            previewHeight = size.height;
        } else {
            previewWidth = requestedPreviewWidth;
            previewHeight = requestedPreviewHeight;
        }
        int[] fpsRange = chooseFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }
        // NV21 is the format the worker declares for every Frame and the one the buffer size below
        // is computed for.
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Rotation goes into parameters before setParameters, so it is applied with the rest.
        setRotation(newCamera, parameters, cameraId);
        if (focusMode != null) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            // An unsupported mode is only logged, and the camera keeps its default.
            if (focusModes != null && focusModes.contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            } else {
                Log.i(TAG, "Camera focus mode " + focusMode + " is not supported on this device.");
            }
        }
        newCamera.setParameters(parameters);

        // With callback buffers the camera fills a frame only when a queued buffer is free, so
        // each buffer must come back through addCallbackBuffer.
        newCamera.setPreviewCallbackWithBuffer(new FrameCallback());
        // NV21 has 12 bits per pixel: for 1024×768 that is 1024·768·12/8 + 1 = 1179649 bytes.
        int bufferSize = previewWidth * previewHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            newCamera.addCallbackBuffer(new byte[bufferSize]);
        }
        return newCamera;
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The first camera with the wanted facing is taken.
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The supported size whose width and height differ least from the requested ones.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Example with 1024×768 requested: 1280×720 scores 256 + 48 = 304 and 800×600
                // scores 224 + 168 = 392, so 1280×720 wins; on equal scores the earlier size
                // stays.
                int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
                if (diff < minDiff) {
                    best = size;
                    minDiff = diff;
                }
            }
        }
        return best;
    }

    /**
     * The supported frame rate range nearest to the requested rate.
     */
    private int[] chooseFpsRange(List<int[]> ranges) {
        // Ranges come in thousandths of a frame per second, so 30.0f becomes 30000; [15000, 30000]
        // scores 15000 and [30000, 30000] scores 0 and wins.
        int desired = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int minDiff = Integer.MAX_VALUE;
        if (ranges != null) {
            for (int[] range : ranges) {
                int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                        + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
                if (diff < minDiff) {
                    best = range;
                    minDiff = diff;
                }
            }
        }
        return best;
    }

    /**
     * Turns the preview with the display and notes how the frames are turned.
     */
    private void setRotation(Camera newCamera, Camera.Parameters parameters, int cameraId) {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // The display's rotation is turned into degrees; without a window manager it counts as
            // 0.
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int angle;
        int displayAngle;
        if (cameraInfo.facing == CAMERA_FACING_FRONT) {
            // Example: a front camera with orientation 270 on an unturned display gives angle 270
            // and display angle 90.
            angle = (cameraInfo.orientation + degrees) % 360;
            // the front camera's picture is mirrored
            displayAngle = (360 - angle) % 360;
        } else {
            // Example: a back camera with orientation 90 gives 90 on an unturned display and 0
            // with the display at 90.
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // Angles 0, 90, 180 and 270 become 0 to 3.
        rotation = angle / 90;
        newCamera.setDisplayOrientation(displayAngle);
        // This rotation concerns captured pictures; the preview uses setDisplayOrientation above.
        parameters.setRotation(angle);
    }

    /**
     * Gives a used preview buffer back to the camera.
     */
    private void returnBuffer(byte[] data) {
        synchronized (cameraLock) {
            // After stop the camera is gone and the buffer is just dropped.
            if (camera != null) {
                camera.addCallbackBuffer(data);
            }
        }
    }

    /**
     * Receives the camera's preview frames.
     */
    private final class FrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera previewCamera) {
            // The field is read once into a local, so the null check and the call use the same
            // processor.
            FrameProcessor processor = frameProcessor;
            if (processor != null) {
                // Only hands the buffer over, so the preview callback does not wait for detection.
                processor.setNextFrame(data);
            }
        }
    }

    /**
     * Hands the newest frame to the detector until it is stopped.
     */
    private final class FrameProcessor implements Runnable {
        private final Object lock = new Object();
        /**
         * Frame timestamps count from the creation of this processor.
         */
        private final long startTime = SystemClock.elapsedRealtime();
        private boolean active = true;
        private byte[] pendingFrame;
        private int frameId = 0;

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data) {
            byte[] dropped;
            synchronized (lock) {
                // The older, unprocessed buffer goes back to the camera right away; this happens
                // outside this lock because returnBuffer takes cameraLock.
                dropped = pendingFrame;
                pendingFrame = data;
                lock.notifyAll();
            }
            if (dropped != null) {
                returnBuffer(dropped);
            }
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                Frame frame;
                synchronized (lock) {
                    // The loop guards against spurious wake-ups; setActive and setNextFrame both
                    // notify.
                    while (active && pendingFrame == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            // An interrupt ends the worker just as stopping does.
                            return;
                        }
                    }
                    // Stopping wins over a pending frame.
                    if (!active) {
                        return;
                    }
                    data = pendingFrame;
                    pendingFrame = null;
                    // Size and rotation were set by createCamera before this thread was started,
                    // so the worker sees them.
                    frame = new Frame.Builder()
                            .setImageData(ByteBuffer.wrap(data), previewWidth, previewHeight, ImageFormat.NV21)
                            .setId(frameId++)
                            .setTimestampMillis(SystemClock.elapsedRealtime() - startTime)
                            .setRotation(rotation)
                            .build();
                }
                try {
                    // Detection runs outside the lock, so the preview callback can queue the next
                    // frame meanwhile.
                    detector.receiveFrame(frame);
                } catch (RuntimeException e) {
                    // An exception from the detector costs only this frame, and the loop goes on.
                    Log.e(TAG, "Exception thrown from receiver.", e);
                } finally {
                    // The buffer goes back in every case, so the camera keeps a free buffer to
                    // fill.
                    returnBuffer(data);
                }
            }
        }
    }
}
