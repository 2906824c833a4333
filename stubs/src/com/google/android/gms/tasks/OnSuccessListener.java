/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
