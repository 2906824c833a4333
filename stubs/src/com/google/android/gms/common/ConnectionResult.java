/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing and reaches
 * no service. Only the result code the app compares against.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
