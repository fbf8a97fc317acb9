// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): the one
// map UI setting the app changes.
package com.google.android.gms.maps;

/**
 * The map's on-screen controls. Only the zoom-controls flag is kept.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
