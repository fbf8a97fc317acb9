// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): marker
// icons from drawable resources.
package com.google.android.gms.maps.model;

/**
 * Makes BitmapDescriptor values. The resource is not decoded.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // The SDK throws here until the maps are initialized.
        return new BitmapDescriptor(resourceId);
    }
}
