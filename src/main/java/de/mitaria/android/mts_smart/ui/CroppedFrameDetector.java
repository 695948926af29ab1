/*
 * Wraps another vision Detector. For each frame, the image buffer is treated as NV21, and a
 * central band of columns is compressed to a JPEG at quality 100. That JPEG is decoded back to a
 * bitmap, passed on with the frame's rotation, and the wrapped detector's results are returned as
 * they are. The band width is the frame width scaled by targetWidth over sourceWidth.
 * isOperational reports the wrapped detector's state.
 */
package de.mitaria.android.mts_smart.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;

// Crops each frame horizontally around its center before passing it to the wrapped detector.
public final class CroppedFrameDetector extends com.google.android.gms.vision.Detector
{

    private com.google.android.gms.vision.Detector delegate;
    private int targetWidth;
    private int sourceWidth;

    public CroppedFrameDetector(com.google.android.gms.vision.Detector detector, int sourceWidth, int targetWidth) {
        this.delegate = detector;
        this.sourceWidth = sourceWidth;
        this.targetWidth = targetWidth;
    }

    @Override
    public SparseArray detect(com.google.android.gms.vision.Frame frame) {
        int imageWidth = frame.getMetadata().getWidth();
        int imageHeight = frame.getMetadata().getHeight();
        // This is half the band width as a fraction of the frame width. With targetWidth 300 and
        // sourceWidth 600 it is 0.25, so a 1280-wide frame keeps columns 320 to 960 around center
        // 640.
        double percentage = 0.5 * ((double) targetWidth / (double) sourceWidth);
        int halfWidth = (int) (percentage * imageWidth);
        int centerX = imageWidth / 2;

        int leftX = centerX - halfWidth;
        int rightX = centerX + halfWidth;
        int topY = 0;
        int bottomY = imageHeight;

        // Clamping keeps the rectangle inside the image when the band would reach past an edge,
        // e.g. when targetWidth is at least sourceWidth.
        if (leftX < 0) {
            leftX = 0;
        }
        if (rightX >= imageWidth) {
            rightX = imageWidth - 1;
        }
        // bottomY starts at imageHeight, so this always sets it to imageHeight - 1.
        if (bottomY >= imageHeight) {
            bottomY = imageHeight - 1;
        }


        byte[] array = frame.getGrayscaleImageData().array();
        // Passing null for the strides lets YuvImage derive the row strides from the width.
        YuvImage input = new YuvImage(array, ImageFormat.NV21, imageWidth, imageHeight, null);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        Rect rect = new Rect(leftX, topY, rightX, bottomY);
        input.compressToJpeg(rect, 100, buffer);
        byte[] jpegArray = buffer.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.length);
        // Only the bitmap and rotation carry over to the new frame; other metadata such as id and
        // timestamp is not set.
        com.google.android.gms.vision.Frame output = new com.google.android.gms.vision.Frame.Builder()
                .setBitmap(bitmap)
                .setRotation(frame.getMetadata().getRotation())
                .build();
        return delegate.detect(output);
    }

    @Override
    public boolean isOperational() {
        return delegate.isOperational();
    }
}
