// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): the
// callback that SupportMapFragment.getMapAsync hands the map to.
package com.google.android.gms.maps;

/**
 * Receives the map once it can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
