/*
 * Shows job search results as markers on a Google map, built from search data handed in through
 * the launching Intent. onCreate binds a SearchJobResultsBaseMapViewModel with this activity as
 * its DataListener. Once the map is ready, it is passed to viewModel.fetchJobResults. From then on
 * the view model calls back in to clear and add markers and circles, set camera bounds, zoom and
 * start other activities. The get…FromIntent methods read extras under the keys defined in
 * SearchJobResultsListActivity, so the sender must use those constants. The last known device
 * location is fetched, after a permission prompt if needed, and passed to the view model.
 */
package com.quavavik.android.app.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivitySearchJobResultsMapBinding;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.viewmodel.SearchJobResultsBaseMapViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that handles the view used in Job Search Result (Map View).
 */
public class SearchJobResultsBaseMapActivity extends BaseMapActivity implements SearchJobResultsBaseMapViewModel.DataListener {

    private static final String LOG_TAG = SearchJobResultsBaseMapActivity.class.getSimpleName();

    /**
     * The View binding.
     */
    ActivitySearchJobResultsMapBinding binding;

    /**
     * ViewModel that handles the business logic of the View.
     */
    SearchJobResultsBaseMapViewModel viewModel;

    /**
     * The Fused location provider client.
     */
    FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * The Google map.
     */
    private GoogleMap googleMap;

    /**
     * Field that indicates the Near Me button.
     */
    private boolean mShowNearMeButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize View bindings and the ViewModel
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_job_results_map);
        // The view model keeps this activity and reads the search inputs back through the
        // get…FromIntent methods below.
        viewModel = new SearchJobResultsBaseMapViewModel(this, this);
        binding.setViewModel(viewModel);

        // Adds a toolbar
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.jobresultsmaptoolbar);
        // The title comes from the "ACTION_BAR_TITLE" extra, and a missing extra yields null.
        toolbar.setTitle(getIntent().getStringExtra("ACTION_BAR_TITLE"));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow calls the superclass's back handling directly, the same path the
        // onBackPressed override below takes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle navigation icon press
                SearchJobResultsBaseMapActivity.super.onBackPressed();
            }
        });

        // Sets up Google map API initialization
        MapsInitializer.initialize(this);
        // Casts the fragment found under R.id.map, so the layout must hold a SupportMapFragment
        // with that id.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // setGoogleMap runs first so the field is set before resumeLoadingMap reads it. The
        // results are fetched only after the map is configured and restored from saved state.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            public void onMapReady(GoogleMap googleMap) {
                setGoogleMap(googleMap);
                onMapActivityCreate(googleMap, savedInstanceState);
                resumeLoadingMap();
                viewModel.fetchJobResults(googleMap);
            }
        });

        //Initialize location service & check for location permission
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs alongside the map callback, so the device location may reach the view model before
        // or after the map is ready.
        retrieveUserLocation();

        // The analytics context is set before queued hits are sent and this screen's state is
        // tracked.
        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        Analytics.trackState("SearchResultsMapScreen", null);
    }

    /**
     * Call when permission is required and  set callback & to retrieve users last know location.
     */
    private void retrieveUserLocation() {
        // Either fine or coarse permission allows reading the last location; the prompt appears
        // only when both are missing, and it asks for fine location with request code 0.
        if (ActivityCompat.checkSelfPermission(SearchJobResultsBaseMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(SearchJobResultsBaseMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        } else {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // A successful task can still carry a null Location when none is cached; in
                    // that case the view model receives nothing.
                    if (location != null) {
                        viewModel.onMyLocationChange(location);
                    }
                }
            });

        }
    }

    /**
     * Callback to provide the results for permission request .
     *
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The check runs again only once the permission is granted; a refusal is not asked again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On a grant, the repeated check passes and the last location is fetched.
            retrieveUserLocation();
        }
    }

    /**
     * Configures the map's location layer and controls.
     */
    void resumeLoadingMap() {
        // Depends on the googleMap field, so it must be called after setGoogleMap. The location
        // layer is shown while its built-in button and the zoom controls stay hidden.
        setShowLocation(googleMap, true);
        setShowMyLocationButton(googleMap, false);
        setShowZoomControls(googleMap, false);
    }

    private void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;

        this.googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Info-window taps go straight to the view model with the tapped marker.
                viewModel.onInfoWindowClick(marker);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_searchresultsmap, menu);

        // Remove the NearMe button unless it should be shown
        if (!mShowNearMeButton) {
            // The item is removed on every rebuild while the flag is false, so it reappears only
            // after setShowNearMeButton(true) invalidates the menu.
            menu.removeItem(R.id.menuNearMe);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuList:
                // Returning true marks each handled item as consumed; any other id falls through
                // to the superclass.
                viewModel.onListToggleButtonClicked();
                return true;
            case R.id.menuNearMe:
                viewModel.onNearMeClicked(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getFilterFromIntent() {

        // Reads through the extras Bundle rather than getStringExtra, using the key shared with
        // the list screen.
        return this.getIntent() != null ? this.getIntent().getExtras().getString(SearchJobResultsListActivity.EXTRA_FILTER_TEXT) : null;
    }

    @Override
    public String getKeywordsFromIntent() {

        // The getStringExtra and getIntExtra getters yield null or 0 both when there is no Intent
        // and when the key is absent, so the view model cannot tell the two cases apart.
        return this.getIntent() != null ? this.getIntent().getStringExtra(SearchJobResultsListActivity.EXTRA_KEYWORDS) : null;
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void zoomToLocation(double latitude, double longitude, float zoom, int animationDuration) {
        super.zoomTo(latitude, longitude, zoom, animationDuration);
    }

    @Override
    public List<SearchJobResultsListItem> getSearchResultsFromIntent() {

        if (this.getIntent() != null) {
            // The results travel as a Parcelable array under EXTRA_RESULTS.
            Parcelable[] items = this.getIntent()
                    .getExtras()
                    .getParcelableArray(SearchJobResultsListActivity.EXTRA_RESULTS);

            // A missing array gives null, while an empty array gives an empty list.
            if (items != null) {

                List<SearchJobResultsListItem> searchResultsListItems = new ArrayList<>();

                for (int i = 0; i < items.length; i++) {

                    // Each element is cast to SearchJobResultsListItem, so the sender must put
                    // only such items in the array, otherwise a ClassCastException is thrown. For
                    // example, three parcelled items become a list of three in the same order.
                    searchResultsListItems.add((SearchJobResultsListItem) items[i]);
                }

                return searchResultsListItems;
            }
        }

        return null;
    }

    @Override
    public void clearMarkers() {
        // This override, and the ones for circles, markers and bounds below, exposes the
        // base-class map helpers to the view model through the listener interface.
        super.clearMarkers();
    }

    @Override
    public Circle addCircleToLocation(LatLng latLng, double radius) {
        return addCircle(latLng, radius);
    }

    @Override
    public Marker addMarkerToLocation(double latitude, double longitude, String title, String snippet, boolean draggable) {
        return addMarker(latitude, longitude, title, snippet, draggable);
    }

    @Override
    public void setShowNearMeButton(boolean visible) {
        mShowNearMeButton = visible;
        // Rebuilds the menu so onCreateOptionsMenu applies the new visibility.
        invalidateOptionsMenu();
    }

    @Override
    public void startActivityFromIntent(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public String getCountryFromIntent() {
        return this.getIntent() != null ? this.getIntent().getStringExtra(SearchJobResultsListActivity.EXTRA_COUNTRY) : null;
    }

    @Override
    public String getStateFromIntent() {
        return this.getIntent() != null ? this.getIntent().getStringExtra(SearchJobResultsListActivity.EXTRA_STATE) : null;
    }

    @Override
    public int getCountryIdFromIntent() {
        // Defaults to 0 when the extra or the Intent is missing; the state id getter below does
        // the same.
        return this.getIntent() != null ? this.getIntent().getIntExtra(SearchJobResultsListActivity.EXTRA_COUNTRY_ID, 0) : 0;
    }

    @Override
    public int getStateIdFromIntent() {
        return this.getIntent() != null ? this.getIntent().getIntExtra(SearchJobResultsListActivity.EXTRA_STATE_ID, 0) : 0;
    }

    @Override
    public void setBounds(CameraUpdate bounds) {

        super.setBounds(bounds);
    }

    @Override
    public void onBackPressed() {
        // Unlike the office-locations screen, Back does not navigate Up here; it only defers to
        // the superclass.
        super.onBackPressed();
    }
}
