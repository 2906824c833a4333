/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing.
 * Keeps which of the map's own controls are switched on.
 */
package com.google.android.gms.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
