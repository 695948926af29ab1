// Stand-in for Google Play services maps: BitmapDescriptor, a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The image; the stand-in map draws it. */
    public Bitmap getBitmap() {
        // The library's BitmapDescriptor offers callers no getter for its image.
        return bitmap;
    }
}
