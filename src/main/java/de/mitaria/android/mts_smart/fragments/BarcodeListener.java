/*
 * Forwards barcodes from the detection pipeline to QrScanFragment on the UI thread, because the
 * fragment's handler changes views and pops the fragment back stack.
 */
package de.mitaria.android.mts_smart.fragments;

import de.mitaria.android.mts_smart.fragments.qr.BarcodeDetectionListener;

final class BarcodeListener implements BarcodeDetectionListener {
    private final QrScanFragment fragment;

    @Override
    public final void onBarcodeDetected(com.google.android.gms.vision.barcode.Barcode barcode) {
        fragment.getActivity().runOnUiThread(() -> fragment.onBarcodeDetected(barcode));
    }

    BarcodeListener(QrScanFragment fragment) {
        this.fragment = fragment;
    }
}
