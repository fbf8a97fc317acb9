// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): the two
// camera moves the app makes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes CameraUpdate values.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Fits the bounds, keeping padding pixels to the map's edges. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // This stub needs no initialization, but the SDK factory throws until the maps are
        // initialized.
        return new CameraUpdate(null, 0, bounds, padding);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }
}
