package com.quavavik.android.app.view;

import com.quavavik.android.app.StubServerSupport;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Set;
import java.util.TreeSet;

/**
 * What the two map screens' tests read off the map: its markers once they are there.
 */
final class MapScreenSupport {

    private MapScreenSupport() {
    }

    /** Waits until the screen's map has markers, and returns the map. */
    static GoogleMap waitForMarkers(BaseMapActivity activity) {
        StubServerSupport.waitUntil(() -> activity.getGoogleMap() != null && !activity.getGoogleMap().getMarkers().isEmpty());
        return activity.getGoogleMap();
    }

    /** The markers' titles, sorted. */
    static Set<String> markerTitles(GoogleMap map) {
        Set<String> titles = new TreeSet<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** The first marker with the given title, or null. */
    static Marker markerTitled(GoogleMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getTitle().equals(title)) {
                return marker;
            }
        }
        return null;
    }
}
