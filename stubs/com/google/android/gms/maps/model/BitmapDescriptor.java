// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): a marker
// icon, kept as the drawable resource it was made from.
package com.google.android.gms.maps.model;

/**
 * A marker icon made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource id given to fromResource. */
    public int getResourceId() {
        // The SDK's BitmapDescriptor is opaque, with no getter.
        return resourceId;
    }
}
