/*
 * Acts as the factory a MultiProcessor calls once for each newly tracked barcode, and each call
 * yields a tracker with its own BarcodeGraphic on the shared overlay. The tracker callbacks run on
 * the detector thread. A new barcode goes to the listener, each update puts the graphic on the
 * overlay and moves it, and a missing or finished barcode takes the graphic off. Overlay and
 * listener may be null, and that side is then skipped.
 */
package de.mitaria.android.mts_smart.fragments.qr;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import de.mitaria.android.mts_smart.fragments.qr.ui.camera.GraphicOverlay;

/**
 * Makes a tracker for every barcode the detector finds. Each tracker shows its barcode on the
 * overlay while it is seen and tells the listener once when it appears.
 */
public final class BarcodeProcessor implements MultiProcessor.Factory<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeDetectionListener listener;

    public BarcodeProcessor(GraphicOverlay<BarcodeGraphic> overlay, BarcodeDetectionListener listener) {
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // The first barcode is not used here; the tracker gets it in onNewItem.
        return new BarcodeTracker(new BarcodeGraphic(overlay));
    }

    /**
     * Follows one barcode from its first to its last frame.
     */
    private final class BarcodeTracker extends Tracker<Barcode> {
        private final BarcodeGraphic graphic;

        BarcodeTracker(BarcodeGraphic graphic) {
            this.graphic = graphic;
        }

        @Override
        public void onNewItem(int id, Barcode barcode) {
            if (listener != null) {
                // Called once per tracked barcode id, so a code that stays in view is not reported
                // again.
                listener.onBarcodeDetected(barcode);
            }
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detections, Barcode barcode) {
            if (overlay != null) {
                // Added on every update so a graphic taken off while the barcode was missing comes
                // back when it is seen again.
                overlay.add(graphic);
            }
            graphic.updateItem(barcode);
        }

        @Override
        public void onMissing(Detector.Detections<Barcode> detections) {
            if (overlay != null) {
                overlay.remove(graphic);
            }
        }

        @Override
        public void onDone() {
            if (overlay != null) {
                overlay.remove(graphic);
            }
        }
    }
}
