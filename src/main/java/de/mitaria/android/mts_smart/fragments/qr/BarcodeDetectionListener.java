/*
 * Implemented by the part that reacts to scans; BarcodeProcessor's trackers call it once for each
 * new barcode.
 */
package de.mitaria.android.mts_smart.fragments.qr;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Told about each barcode that newly appears in the camera frames. It is called on the camera's
 * frame processing thread.
 */
public interface BarcodeDetectionListener {
    void onBarcodeDetected(Barcode barcode);
}
