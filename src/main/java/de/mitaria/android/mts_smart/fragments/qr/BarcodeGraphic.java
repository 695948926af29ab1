/*
 * Keeps the latest barcode a tracker reports and draws its bounding box as a green outline four
 * pixels wide on the overlay's canvas. Updates come from the detector thread while drawing happens
 * on the UI thread. For that reason the barcode field is volatile, and draw reads it once into a
 * local.
 */
package de.mitaria.android.mts_smart.fragments.qr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

import de.mitaria.android.mts_smart.fragments.qr.ui.camera.GraphicOverlay;

/**
 * Draws a frame around a barcode seen in the camera picture.
 */
public final class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint rectPaint;
    /**
     * Null until the first update; draw skips drawing until then.
     */
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay<BarcodeGraphic> overlay) {
        super(overlay);
        rectPaint = new Paint();
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
    }

    /**
     * Takes the latest state of the barcode and redraws the overlay.
     */
    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        if (current == null || current.getBoundingBox() == null) {
            return;
        }
        // frame coordinates are scaled and mirrored to the view
        RectF rect = new RectF(current.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        // Left and right are put in order with min and max because a mirrored translation can swap
        // them.
        canvas.drawRect(Math.min(rect.left, rect.right), rect.top, Math.max(rect.left, rect.right), rect.bottom, rectPaint);
    }
}
