// Stand-in for the Google Maps SDK for Android (Play services, which cannot run here): the map
// fragment, declared in layouts as <fragment android:name="...SupportMapFragment">. It shows a
// plain grey placeholder and hands out a GoogleMap that records what is put on it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A fragment with one GoogleMap for its whole life. getMapAsync returns at once and calls the
 * callback later on the main thread, as the real map does; callbacks run in the order asked.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView placeholder = new TextView(inflater.getContext());
        placeholder.setText("Mapa");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(0xFFE0E0E0);
        return placeholder;
    }

    /** Must be called on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // This stub makes no thread check, but the SDK throws IllegalStateException when
        // getMapAsync is called off the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Read accessor for tests: the map getMapAsync hands out. */
    public GoogleMap getMap() {
        return map;
    }
}
