/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
