// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): a line on
// the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A line as added with GoogleMap.addPolyline: the options' values at that moment.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;

    /**
     * The values stay fixed in this stub, unlike the SDK's Polyline, which can be changed with
     * setPoints, setColor and setWidth.
     */
    public Polyline(PolylineOptions options) {
        points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        color = options.getColor();
        width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
