/*
 * Robolectric test of the job results map, reached from the results list's Map menu item. It
 * points the application at a stub server and builds the list from a search intent made by hand.
 * It waits for the Map item, then builds the map activity from the intent the item starts. It then
 * checks the markers, the circles around a repeated address, the details intent from an info
 * window, the single permission request, and that the List item finishes the map.
 */
package com.quavavik.android.app.view;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;

import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5: the results map, from the results list's Map menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobResultsMapTest {

    @Test
    public void mapShowsEachResultCirclesRepeatedAddressesAndOpensDetails() {
        Application app = RuntimeEnvironment.getApplication();
        StubServerSupport.pointAppAtServer(app, StubServerSupport.startServer());
        // The search form's intent for every job in Maryland: two at one Hanover address, one in Baltimore.
        Intent search = new Intent(app, SearchJobResultsListActivity.class)
                .putExtra("EXTRA_COUNTRY", "US").putExtra("EXTRA_STATE", "MD").putExtra("EXTRA_KEYWORDS", "")
                .putExtra("PageNumber", "0").putExtra("EXTRA_COUNTRY_ID", 1).putExtra("EXTRA_STATE_ID", 7);
        SearchJobResultsListActivity list = Robolectric.buildActivity(SearchJobResultsListActivity.class, search)
                .setup().get();
        Toolbar listToolbar = list.findViewById(R.id.jobresultstoolbar);
        // The results load asynchronously, so the test waits until the Map item exists before it
        // clicks it.
        StubServerSupport.waitUntil(() -> listToolbar.getMenu().findItem(R.id.menuMap) != null);
        // performIdentifierAction returns true only when the item was found and handled.
        assertTrue(listToolbar.getMenu().performIdentifierAction(R.id.menuMap, 0));
        Intent mapIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchJobResultsBaseMapActivity.class.getName(), mapIntent.getComponent().getClassName());

        SearchJobResultsBaseMapActivity activity = Robolectric.buildActivity(SearchJobResultsBaseMapActivity.class,
                mapIntent).setup().get();
        GoogleMap map = MapScreenSupport.waitForMarkers(activity);

        // One marker per result, each spread at most 0.01 degrees from its job's address.
        Marker accountant = MapScreenSupport.markerTitled(map, "Accountant");
        assertEquals("[Accountant, Help Desk Analyst, Software Engineer]", MapScreenSupport.markerTitles(map).toString());
        assertEquals(39.2904, accountant.getPosition().latitude, 0.01);
        assertEquals(-76.6122, accountant.getPosition().longitude, 0.01);
        assertEquals("Baltimore, MD", accountant.getSnippet());

        // A circle for each job at the repeated address, none for the single one.
        assertEquals(2, map.getCircles().size());
        for (Circle circle : map.getCircles()) {
            // Unlike the markers, the circles sit exactly on the shared Hanover address, hence the
            // 1e-9 tolerance.
            assertEquals(39.1721, circle.getCenter().latitude, 1e-9);
            assertEquals(-76.7341, circle.getCenter().longitude, 1e-9);
        }

        // Tapping a marker's info window starts the details screen with that job's id, title and
        // state as extras.
        map.performInfoWindowClick(accountant);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsNativeActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("J3A1021", details.getStringExtra("EXTRA_ID"));
        assertEquals("Accountant", details.getStringExtra("EXTRA_JOB_TITLE"));
        assertEquals("MD", details.getStringExtra("EXTRA_STATE"));

        // No location permission here: it was asked for once, and a refusal is not asked again.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        // The request code 0 and the single denied result stand in for the user refusing the
        // permission dialog.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        Toolbar toolbar = activity.findViewById(R.id.jobresultsmaptoolbar);
        // The List item leaves the map by finishing this activity, which isFinishing confirms.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menuList, 0));
        assertTrue(activity.isFinishing());
    }
}
