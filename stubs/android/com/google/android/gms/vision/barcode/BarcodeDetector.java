// Stand-in for Google Play services vision: BarcodeDetector. It decodes each frame with ZXing
// (core), which needs no downloaded native part, so it is always operational. Items are keyed by
// their raw value's hash, so a code kept in view stays one tracked item.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeDetector extends Detector<Barcode> {
    private static final int[] VISION_FORMATS = {Barcode.CODE_128, Barcode.CODE_39, Barcode.CODE_93,
            Barcode.CODABAR, Barcode.DATA_MATRIX, Barcode.EAN_13, Barcode.EAN_8, Barcode.ITF, Barcode.QR_CODE,
            Barcode.UPC_A, Barcode.UPC_E, Barcode.PDF417, Barcode.AZTEC};
    private static final BarcodeFormat[] ZXING_FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private BarcodeDetector(int formats) {
        List<BarcodeFormat> possible = new ArrayList<>();
        for (int i = 0; i < VISION_FORMATS.length; i++) {
            if (formats == Barcode.ALL_FORMATS || (formats & VISION_FORMATS[i]) != 0) {
                possible.add(ZXING_FORMATS[i]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        SparseArray<Barcode> barcodes = new SparseArray<>();
        LuminanceSource source = luminance(frame);
        if (source == null) {
            return barcodes;
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader)
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return barcodes;
        }
        for (Result result : results) {
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            barcode.format = visionFormat(result.getBarcodeFormat());
            ResultPoint[] points = result.getResultPoints();
            barcode.cornerPoints = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < barcode.cornerPoints.length; i++) {
                barcode.cornerPoints[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
            }
            barcodes.put(barcode.rawValue.hashCode(), barcode);
        }
        return barcodes;
    }

    private static LuminanceSource luminance(Frame frame) {
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = frame.getBitmap();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        ByteBuffer data = frame.getGrayscaleImageData();
        byte[] bytes;
        if (data.hasArray() && data.arrayOffset() == 0) {
            bytes = data.array();
        } else {
            ByteBuffer copy = data.duplicate();
            copy.rewind();
            bytes = new byte[copy.remaining()];
            copy.get(bytes);
        }
        return new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false);
    }

    private static int visionFormat(BarcodeFormat format) {
        for (int i = 0; i < ZXING_FORMATS.length; i++) {
            if (ZXING_FORMATS[i] == format) {
                return VISION_FORMATS[i];
            }
        }
        return Barcode.ALL_FORMATS;
    }

    @Override
    public boolean isOperational() {
        return true;
    }

    public static class Builder {
        private final Context context;
        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context is stored but never used, while the library's builder uses it to reach the
         * Play services vision module.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
