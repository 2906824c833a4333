/*
 * Shows job search results on a map. It reads the results and filter text from the launching
 * intent through DataListener, filters them via the service facade, draws a circle for each job
 * whose address appears more than once, and places one marker per job with coordinates, nudged
 * randomly so jobs sharing an address don't stack. The camera starts at a fixed point, zooms to
 * the user when a location is known, and five seconds later fits all markers. A tapped info window
 * opens the job details screen. Near-me handling is deferred with a pending flag until both a
 * location and drawn pins exist.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.view.View;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.view.JobDetailsNativeActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SearchJobResultsBaseMapViewModel extends BaseViewModel {
    /**
     * Zoom level used for the near-me zoom.
     */
    private static final float NEAR_ME_ZOOM_FACTOR = 10;

    /**
     * Largest jitter, in degrees, added to each of latitude and longitude, so a pin moves at most
     * ±0.01 on each axis.
     */
    private static final double PINS_SPREAD_DISTANCE_OFFSET = 0.01;

    private static final String LOG_TAG = "SearchJobResultsBaseMapViewModel";
    /**
     * Radius passed to addCircleToLocation for every circle drawn.
     */
    private static final double CIRCLE_RADIUS = 2000;
    private static final int ZOOM_DELAY = 2000;

    /**
     * Static, so shared by all instances and read by layouts through the static getter.
     */
    private static ObservableField<Integer> progressbarVisibilityObservable = new ObservableField<>(View.GONE);

    /**
     * Jobs left after filtering; circles and markers are drawn from this list.
     */
    private List<SearchJobResultsListItem> mFilteredResults = new ArrayList<>();
    /**
     * Full list from the intent, kept so each new filter starts from all results.
     */
    private List<SearchJobResultsListItem> mSearchResults;
    /**
     * Addresses seen more than once; filled by getUniqueAddresses and read by
     * drawLocationCirclesOnMap.
     */
    private HashSet<String> mDuplicates = new HashSet<>();

    private Random mRandom = new Random();
    /**
     * Maps each drawn marker to its job so taps and setBounds can use it.
     */
    private Map<Marker, SearchJobResultsListItem> mMarkers = new HashMap<>();

    private DataListener dataListener;

    public static ObservableField<Integer> getProgressbarVisibilityObservable() {
        return progressbarVisibilityObservable;
    }

    private void setProgress(int visibility) {
        progressbarVisibilityObservable.set(visibility);
    }

    public SearchJobResultsBaseMapViewModel(Context context, DataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
    }

    /**
     * Sets both lists before filtering so onFilterTextChanged has a source. Filtering draws the
     * pins, then the camera moves to a fixed start at zoom 2.
     */
    public void fetchJobResults(GoogleMap mMap) {
        mSearchResults = dataListener.getSearchResultsFromIntent();
        mFilteredResults = mSearchResults;
        onFilterTextChanged(dataListener.getFilterFromIntent());
        dataListener.moveTo(mMap, 39.172153, -76.734166, 2.0F);
    }

    private void onFilterTextChanged(String query) {
        mFilteredResults = getServiceFacade().getFilteredResults(query, mSearchResults);
        dataListener.clearMarkers();
        addPins();
    }

    /**
     * Duplicates must be found first, because drawLocationCirclesOnMap reads mDuplicates. The
     * progress bar is shown and hidden around the drawing.
     */
    private void addPins() {
        getUniqueAddresses(mFilteredResults);
        setProgress(View.VISIBLE);
        drawLocationCirclesOnMap();
        drawMarkersOnMap();

        // handle near me (if was clicked when data wasn't yet loaded)
        if (mLocation != null) {
            onNearMeClicked(false);
        } else {
            mPendingNearMe = true;
        }
        setProgress(View.GONE);
    }

    /**
     * Builds the smallest box containing every marker position and hands the listener a camera
     * update that fits it.
     */
    public void setBounds() {
        Set<Marker> allMarkers = mMarkers.keySet();
        // bounds cannot be built without any marker
        if (allMarkers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker m : allMarkers) {
            builder.include(m.getPosition());
        }
        LatLngBounds bounds = builder.build();

        int padding = 150; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        dataListener.setBounds(cu);
    }


    /**
     * Circles use the exact, unjittered coordinates, so an address shared by three jobs gets three
     * circles in one place.
     */
    private void drawLocationCirclesOnMap() {

        for (SearchJobResultsListItem job : mFilteredResults) {
            String address = job.getJobAddress();
            if (mDuplicates.contains(address)) {
                dataListener.addCircleToLocation(new LatLng(job.getLatitude(), job.getLongitude()), CIRCLE_RADIUS);
            }
        }
    }

    private void drawMarkersOnMap() {
        Marker marker;
        for (SearchJobResultsListItem result : mFilteredResults) {
            // Jobs with a null latitude or longitude get no marker.
            if (result.getLatitude() != null && result.getLongitude() != null) {
                Address address = new Address(Locale.getDefault());
                // Address serves only as a holder for the jittered coordinates; latitude 40.0 ends
                // up between 39.99 and 40.01.
                address.setLatitude(result.getLatitude() + getRandomOffset(PINS_SPREAD_DISTANCE_OFFSET));
                address.setLongitude(result.getLongitude() + getRandomOffset(PINS_SPREAD_DISTANCE_OFFSET));
                marker = dataListener.addMarkerToLocation(address.getLatitude(),
                        address.getLongitude(),
                        result.getJobTitle(),
                        result.getJobAddress(),
                        false);
                mMarkers.put(marker, result);
            }
        }
    }

    /**
     * Used to randomly spread out markers for identical addresses
     *
     * @param maxDistanceOffset - max distance that random offset can introduce
     * @return random offset between -maxDistanceOffset and maxDistanceOffset
     */
    private double getRandomOffset(double maxDistanceOffset) {
        // nextDouble is in [0, 1), so nextDouble*2-1 is in [-1, 1); a draw of 0.75 gives 0.5 *
        // 0.01 = 0.005.
        return (mRandom.nextDouble() * 2 - 1) * maxDistanceOffset;
    }

    /**
     * Iterates job results, records addresses that occur more than once in mDuplicates
     *
     * @param results job results to check
     * @return distinct addresses of the results
     */
    private String[] getUniqueAddresses(List<SearchJobResultsListItem> results) {
        // For addresses A, B, A the set becomes {A, B} and A is added to mDuplicates on its second
        // sighting.
        HashSet<String> uniqueAddresses = new HashSet<>();
        for (SearchJobResultsListItem result : results) {
            String address = result.getJobAddress();
            if (uniqueAddresses.contains(address)) {
                mDuplicates.add(address);
            } else {
                uniqueAddresses.add(address);
            }
        }

        return uniqueAddresses.toArray(new String[uniqueAddresses.size()]);
    }

    // Listeners

    public void onListToggleButtonClicked() {
        // Records the click, then closes this map screen through switchToList.
        Analytics.trackAction("SearchResultsListButtonClick", null);
        switchToList(mSearchResults.toArray(new SearchJobResultsListItem[0]), dataListener.getFilterFromIntent(), dataListener.getKeywordsFromIntent());
    }

    private void switchToList(SearchJobResultsListItem[] results,
                              String filterTxt,
                              String keywords) {
        dataListener.finishActivity();
    }

    private Location mLocation;
    private boolean mPendingNearMe;

    /**
     * With false, setBounds is posted 5000 ms later on a Handler for the calling thread's looper,
     * so the camera zooms to the user first and then widens to show every marker. With true, only
     * the zoom runs.
     */
    public void onNearMeClicked(boolean returnToCurrentLocationClicked) {
        if (mLocation != null) {
            dataListener.zoomToLocation(mLocation.getLatitude(), mLocation.getLongitude(),
                    NEAR_ME_ZOOM_FACTOR, ZOOM_DELAY);
        }


        if (!returnToCurrentLocationClicked) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setBounds();
                }
            }, 5000);
        }
    }


    public void onMyLocationChange(Location location) {

        // A null location hides the near-me button; a first fix after the pins are drawn runs the
        // deferred near-me once and clears the flag.
        mLocation = location;
        dataListener.setShowNearMeButton(mLocation != null);
        if (mPendingNearMe && mLocation != null) {
            onNearMeClicked(false);
            mPendingNearMe = false;
        }
    }

    public void onInfoWindowClick(Marker marker) {
        // The marker must be one created by drawMarkersOnMap, since its job is looked up in
        // mMarkers.
        startJobDetailsActivity(mMarkers.get(marker));
        Hashtable<String, Object> contextData = new Hashtable<String, Object>();
        contextData.put("Title", mMarkers.get(marker).getJobTitle());
        Analytics.trackAction("MapLocationButton", contextData);
    }


    /**
     * Job-specific extras (link, title, pay, id) come from the item; country, state, their ids and
     * keywords come from the listener's launching intent.
     */
    private void startJobDetailsActivity(SearchJobResultsListItem result) {
        Intent startIntent = new Intent(getContext(), JobDetailsNativeActivity.class);
        startIntent.putExtra("EXTRA_JOB_SERVICE_URL", result.getLink());
        startIntent.putExtra("EXTRA_JOB_TITLE", result.getJobTitle());
        startIntent.putExtra("EXTRA_COUNTRY", dataListener.getCountryFromIntent());
        startIntent.putExtra("EXTRA_STATE", dataListener.getStateFromIntent());
        startIntent.putExtra("EXTRA_COUNTRY_ID", dataListener.getCountryIdFromIntent());
        startIntent.putExtra("EXTRA_STATE_ID", dataListener.getStateIdFromIntent());
        startIntent.putExtra("EXTRA_KEYWORDS", dataListener.getKeywordsFromIntent());
        startIntent.putExtra("EXTRA_PAY", result.getPay());
        startIntent.putExtra("EXTRA_ID", result.getDid());
        dataListener.startActivityFromIntent(startIntent);
    }

    /**
     * Implemented by the screen; supplies intent data and performs every map and navigation
     * action.
     */
    public interface DataListener {

        void zoomToLocation(double latitude, double longitude, float nearMeZoomFactor, int zoomDelay);

        Circle addCircleToLocation(LatLng latLng, double radius);

        Marker addMarkerToLocation(double latitude, double longitude, String jobTitle, String jobAddress, boolean markerDraggable);

        List<SearchJobResultsListItem> getSearchResultsFromIntent();

        String getFilterFromIntent();

        void clearMarkers();

        void setBounds(CameraUpdate cameraUpdate);

        void setShowNearMeButton(boolean show);

        void moveTo(GoogleMap map, double latitude, double longitude, float zoom);

        void finishActivity();

        void startActivityFromIntent(Intent startIntent);

        String getCountryFromIntent();

        String getStateFromIntent();

        int getCountryIdFromIntent();

        int getStateIdFromIntent();

        String getKeywordsFromIntent();

    }

}
