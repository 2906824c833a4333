/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing.
 * Stands for the image a marker would show.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}
