/*
 * Stand-in for Google Play services (a host program absent here); it draws nothing.
 * Only named as a field type by the app; an empty view.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        super(context);
    }
}
