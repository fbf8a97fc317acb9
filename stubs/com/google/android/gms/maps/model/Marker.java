// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): a marker
// on the map.
package com.google.android.gms.maps.model;

/**
 * A marker as added with GoogleMap.addMarker: the options' values at that moment.
 */
public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float rotation;
    private final String title;
    private final String snippet;

    /**
     * This stub copies the options once, but the SDK's Marker has setters and remove(), which are
     * missing here.
     */
    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
        rotation = options.getRotation();
        title = options.getTitle();
        snippet = options.getSnippet();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotation() {
        return rotation;
    }
}
