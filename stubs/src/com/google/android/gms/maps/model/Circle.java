/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing.
 * A circle the map holds: its centre and radius in metres.
 */
package com.google.android.gms.maps.model;

public class Circle {

    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
