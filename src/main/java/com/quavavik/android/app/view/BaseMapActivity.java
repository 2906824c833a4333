/*
 * Base activity that holds one GoogleMap and wraps common map work: markers, circles, camera
 * moves, the my-location layer and UI controls. A subclass hands in the ready map through
 * onMapActivityCreate, which stores it. addMarker, zoomTo, addCircle, clearMarkers,
 * setLatLngBounds and setBounds all act on that stored map, so they depend on that call having
 * happened first. The other helpers take a map parameter and act on whichever map is passed. The
 * lifecycle overrides only forward to the superclass.
 */
package com.quavavik.android.app.view;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.quavavik.android.app.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class BaseMapActivity extends BaseActivity {


    /**
     * Written only by setGoogleMap, so it stays null until onMapActivityCreate runs.
     */
    private GoogleMap googleMap;

    MapView mapView;

    /**
     * An override that skips this super call leaves the stored map null, and every helper that
     * uses it would then fail.
     */
    protected void onMapActivityCreate(GoogleMap map, Bundle savedInstanceState) {
        setGoogleMap(map);
    }

    private void setGoogleMap(GoogleMap map) {
        googleMap = map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void setShowLocation(GoogleMap map,boolean visibility) {
        // The layer is switched only when fine or coarse location permission is granted. Otherwise
        // the call is skipped and the layer keeps its current state, which avoids the
        // SecurityException that setMyLocationEnabled throws without permission.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
             map.setMyLocationEnabled(visibility);
            }
    }


    public void setShowMyLocationButton(GoogleMap map,boolean visibility) {
            map.getUiSettings().setMyLocationButtonEnabled(visibility);
    }

    public void setShowZoomControls(GoogleMap map,boolean visibility){
        map.getUiSettings().setZoomControlsEnabled(visibility);
    }

    /**
     * Null title or message leaves that field unset, and the icon is always the map_pin drawable.
     * The marker goes on the stored map, not on a passed one.
     */
    public Marker addMarker(double latitude, double longitude, String title,
                              String message, boolean draggable) {
        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        if (title != null) {
            markerOptions.title(title);
        }

        if (message != null) {
            markerOptions.snippet(message);
        }
        markerOptions.draggable(draggable);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin));

        return  googleMap.addMarker(markerOptions);
    }

    public void moveTo(GoogleMap map, double latitude, double longitude, float zoom) {
        LatLng latLng = new LatLng(latitude, longitude);
        // moveCamera jumps at once, while zoomTo animates over time milliseconds.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public void zoomTo(double latitude, double longitude, float zoom, int time) {
        LatLng latLng = new LatLng(latitude, longitude);
        // A null callback means no notice when the animation finishes or is cancelled.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), time, null);

    }

    /**
     * Stroke width and both colors are fixed here. Keep the returned Circle to change or remove it
     * later.
     */
    public Circle addCircle(LatLng point, double radius) {

        CircleOptions options = new CircleOptions()
                .center(point)  //Set center
                .radius(radius)   //Set radius in meters
                .strokeWidth(1)  //Set stroke width
                .strokeColor(Color.parseColor("#509D9798"))  //Set stroke color
                .fillColor(Color.parseColor("#359D97B3")); //set fill color
        return this.googleMap.addCircle(options); //add circle options with specified center point, and radius

    }

    public void clearMarkers() {
        // GoogleMap.clear removes every overlay, including circles and polylines, not only
        // markers.
        getGoogleMap().clear();
    }

    /**
     * It is null before onMapActivityCreate.
     */
    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public void setLatLngBounds(LatLngBounds bounds, int padding, int time) {
        // Padding is in pixels. newLatLngBounds throws IllegalStateException if the map has not
        // been laid out yet.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), time, null);
    }

    public void setBounds(CameraUpdate cameraUpdate) {
        // Uses the library's default animation duration.
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //takes you to previous activity
    }


}
