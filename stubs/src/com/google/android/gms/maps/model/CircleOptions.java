/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing.
 * Collects what GoogleMap.addCircle makes a Circle of; the stroke and fill are taken and not
 * kept, since nothing is drawn.
 */
package com.google.android.gms.maps.model;

public class CircleOptions {

    LatLng center;
    double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        return this;
    }
}
