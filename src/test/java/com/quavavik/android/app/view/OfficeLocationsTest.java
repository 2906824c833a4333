/*
 * Robolectric tests of the office locations map opened from MainActivity's Locations button.
 * openFromHome points the application at the given server URL before building MainActivity, checks
 * that the started intent targets OfficeLocationsActivity, and builds that activity from it. One
 * test grants fine location, plants a last known GPS fix and runs against a live stub server, then
 * follows markers, camera moves, the Near Me item, the info window dialog and its call and
 * directions intents. The other uses the URL of a closed server and checks the error toast, the
 * empty map, and that a refused permission is not requested again.
 */
package com.quavavik.android.app.view;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7: office locations, from the home screen's Locations button.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeLocationsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private OfficeLocationsActivity openFromHome(String serverUrl) {
        // Set before any activity is built, so both screens are created after the URL is in place.
        StubServerSupport.pointAppAtServer(app, serverUrl);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonLocations).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OfficeLocationsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OfficeLocationsActivity.class, next).setup().get();
    }

    @Test
    public void officesGetMarkersWhoseInfoWindowOffersCallDirectionsAndNearMe() {
        // Granted and the fix planted before the activity is built, so they are already in place
        // when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.65);
        here.setLongitude(-79.38);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        OfficeLocationsActivity activity = openFromHome(StubServerSupport.startServer());
        GoogleMap map = MapScreenSupport.waitForMarkers(activity);

        // Every office with coordinates, and only those, has a marker; the bar is gone.
        Marker toronto = MapScreenSupport.markerTitled(map, "Toronto Downtown");
        assertEquals("[Austin, Chicago, Headquarters, Montreal, Toronto Downtown, Vancouver]",
                MapScreenSupport.markerTitles(map).toString());
        // A tolerance of 1e-9 means the marker sits exactly on the office's coordinates, with no
        // offset.
        assertEquals(43.6487, toronto.getPosition().latitude, 1e-9);
        // The snippet leaves out the province, which the dialog's address shows as ON and the
        // directions query spells out in full.
        assertEquals("100 King St W, Suite 2100, Toronto, M5X 1A9", toronto.getSnippet());
        assertEquals(View.GONE, findProgressBar(activity.getWindow().getDecorView()).getVisibility());

        // The device's location is known: the map went there, and Near Me goes back after a pan.
        assertEquals(43.65, map.getCameraPosition().target.latitude, 1e-9);
        // The camera is moved far away, to 0,0 at zoom 2, so the assertions below can only pass if
        // Near Me moves it back.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 2));
        Toolbar toolbar = activity.findViewById(R.id.officetoolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menuNearMe, 0));
        assertEquals(-79.38, map.getCameraPosition().target.longitude, 1e-9);
        // The zoom must be exactly 10, so the tolerance is zero.
        assertEquals(10f, map.getCameraPosition().zoom, 0f);

        // Tapping the info window opens a dialog with the office's address, phone, call and
        // directions.
        map.performInfoWindowClick(toronto);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("100 King St W, Suite 2100, Toronto, ON, M5X 1A9",
                ((TextView) dialog.findViewById(R.id.address)).getText().toString());
        assertEquals("416-555-0100", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());

        dialog.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:416-555-0100", dial.getDataString());

        dialog.findViewById(R.id.directions).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The query is form-encoded: spaces become plus signs and commas become %2C.
        assertEquals("google.navigation:q=100+King+St+W%2C+Suite+2100%2C+Toronto%2C+Ontario%2C+Canada",
                directions.getDataString());
    }

    @Test
    public void unreachableServerShowsTheConnectionToast() throws Exception {
        OfficeLocationsActivity activity = openFromHome(StubServerSupport.closedServerUrl());

        // The failed request reports itself only through a toast, so the test waits for any toast
        // before checking its text.
        StubServerSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.ConnectionError_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getGoogleMap().getMarkers().isEmpty());
        assertNull(((Toolbar) activity.findViewById(R.id.officetoolbar)).getMenu().findItem(R.id.menuNearMe));

        // No location permission here: it was asked for once, and a refusal is not asked again.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /**
     * Walks the view tree depth first and returns the first ProgressBar it meets in pre-order, or
     * null if there is none; the test checks only that first one.
     */
    private static ProgressBar findProgressBar(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ProgressBar found = findProgressBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
