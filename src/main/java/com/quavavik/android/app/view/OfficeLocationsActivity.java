/*
 * Shows office locations as markers on a Google map and lets the user dial an office or open
 * directions to it. onCreate binds the layout to an OfficeLocationsViewModel and hands it this
 * activity as its DataListener. From then on the view model drives the screen through the listener
 * methods below: adding markers, fitting bounds, zooming, showing dialogs and toasts, and starting
 * dial or directions intents. The map arrives asynchronously, and only then is it stored,
 * configured and handed to the view model for the location search. Separately, the last known
 * device location is fetched, after a permission prompt if needed, and passed to
 * viewModel.onMyLocationChange.
 */
package com.quavavik.android.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivityOfficeLocationsBinding;
import com.quavavik.android.app.service.handlers.AlertDialogHandler;
import com.quavavik.android.app.viewmodel.OfficeLocationsViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Activity that shows the office locations on a map.
 */
public class OfficeLocationsActivity extends BaseMapActivity implements OfficeLocationsViewModel.DataListener {

    /**
     * The constant LOG_TAG.
     */
    private static final String LOG_TAG = OfficeLocationsActivity.class.getSimpleName();

    /**
     * The Telephone manager.
     */
    // Required for telephone calls.
    private TelephonyManager telephonyManager;

    /**
     * The Google map.
     */
    private GoogleMap googleMap;

    /**
     * Whether the Near Me menu button is shown.
     */
// Menu
    private boolean mShowNearMeButton = false;

    /**
     * The View model.
     */
// Data binding
    OfficeLocationsViewModel viewModel;

    /**
     * The View binding.
     */
    ActivityOfficeLocationsBinding binding;

    /**
     * The Fused location provider client.
     */
    FusedLocationProviderClient fusedLocationProviderClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before the view model is attached and before the toolbar is
        // looked up through binding.getRoot().
        binding = DataBindingUtil.setContentView(this, R.layout.activity_office_locations);
        // The view model keeps this activity and calls back into it through the DataListener
        // methods further down.
        viewModel = new OfficeLocationsViewModel(this, this);
        binding.setViewModel(viewModel);

        // Add a toolbar
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.officetoolbar);
        toolbar.setTitle("Locations");
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set on the previous line, so
        // setSupportActionBar must come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initial progress bar state
        viewModel.setProgressBar(View.VISIBLE);

        // Registers the placeholder view so a long press on it can open a context menu.
        registerForContextMenu(binding.contextMenuViewPlaceholder);

        // Initializes the Maps API so its factory classes (camera updates, marker icons) can be
        // used before or inside the map callback.
        MapsInitializer.initialize(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // The callback runs later on the main thread. setGoogleMap runs first because
        // resumeLoadingMap and the search both rely on the stored map. The search runs last so its
        // markers land on an already configured map.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            public void onMapReady(GoogleMap googleMap) {
                setGoogleMap(googleMap);
                onMapActivityCreate(googleMap, savedInstanceState);
                resumeLoadingMap();
                viewModel.sendLocationSearch(googleMap);
            }
        });

        // Access the telephony manager service to make phone calls
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        //Initialize location service & check for location permission
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs independently of the map callback, so the user's location may reach the view model
        // before or after the map is ready.
        retrieveUserLocation();

        // The analytics context is set before queued hits are flushed and this screen's state is
        // tracked.
        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        Analytics.trackState("LocationsScreen", null);
    }


    /**
     * Call when permission is required and  set callback & to retrieve users last know location.
     */
    private void retrieveUserLocation(){
        // Either fine or coarse permission is enough to read the last location; the prompt is
        // shown only when both are missing, and it asks for fine location with request code 0.
        if (ActivityCompat.checkSelfPermission(OfficeLocationsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(OfficeLocationsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        else {
            // getLastLocation can succeed with a null Location when no fix is cached; in that case
            // the view model is simply not told.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if(location!=null) {
                                viewModel.onMyLocationChange(location);
                            }
                        }
             });

        }
    }

    /**
     * Callback to provide the results for permission request .
     * @param requestCode the request code
     * @param permissions the permissions
     * @param grantResults the grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
           // The check runs again only once the permission is granted; a refusal is not asked
           // again.
           if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               // On a grant, retrieveUserLocation re-checks the permission, now takes the else
               // branch and fetches the location.
               retrieveUserLocation();
           }
    }

    /**
     * Configures the map's location layer and controls.
     */
    void resumeLoadingMap() {
        // Reads the googleMap field, so it must run after setGoogleMap. The location layer is
        // turned on while its built-in button and the zoom controls are hidden.
        setShowLocation(googleMap, true);
        setShowMyLocationButton(googleMap, false);
        setShowZoomControls(googleMap, false);
    }

    private void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Tapping a marker's info window hands that marker to the view model, which builds the
        // dialog for it.
        this.googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                viewModel.createDialog(marker);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_office_locations, menu);

        // Remove the NearMe button unless it should be shown
        if (!mShowNearMeButton) {
            // The menu is re-inflated on each rebuild and the item removed rather than hidden, so
            // Near Me returns only when a rebuild runs with the flag set.
            menu.removeItem(R.id.menuNearMe);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuNearMe:
                // Returning true marks the tap as handled, so the superclass does not also process
                // it.
                viewModel.onNearMeClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setShowNearMeButton(boolean visible) {
        mShowNearMeButton = visible;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which applies
        // the new flag.
        invalidateOptionsMenu();
    }

    @Override
    public void startPhoneCallActivity(String telUri) {
        //check if phone is capable of supporting a phone call
        int phoneType = telephonyManager.getPhoneType();
        // PHONE_TYPE_NONE means the device has no telephony radio, so a toast is shown instead of
        // starting the dialer.
        if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            Toast.makeText(getApplicationContext(), "Your device does not support phone calls.", Toast.LENGTH_LONG).show();
        } else {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in. If no app handles
                // the intent, startActivity throws and the catch shows the same toast.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse(telUri)));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Your device does not support phone calls.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void startDirectionsActivity(String mapUri) {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(mapUri)));
    }

    @Override
    public void showAlertDialog(String title, String message, Spanned[] items, boolean[] checkedItems, String posText, String negText, AlertDialogHandler dialogHandler) {
       // This and the following overrides relay the view model's requests to the BaseMapActivity
       // helpers through the DataListener interface.
       super.showAlertDialog(title,message,items,checkedItems,posText,negText,dialogHandler);
    }

    @Override
    public void setCoordinateBounds(LatLngBounds newLatLngBounds, int padding, int animationDuration) {
            setLatLngBounds(newLatLngBounds, padding, animationDuration);
    }

    @Override
    public Marker addLocationMarker(double latitude, double longitude, String title, String snippet, boolean draggable) {
          return  addMarker(latitude, longitude, title, snippet, draggable);
    }

    @Override
    public Activity returnActivityInstance() {
        // Both this and returnContext return the activity itself, once typed as Activity and once
        // as Context.
        return this;
    }

    @Override
    public void showToast(String msg) {
        makeToast(msg);
    }

    @Override
    public void zoomToLocation(double latitude, double longitude, float zoom, int animationDuration) {
        super.zoomTo(latitude,longitude,zoom,animationDuration);
    }

    @Override
    public Context returnContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back acts like Up. navigateUpFromSameTask goes to the parent activity declared for this
        // one instead of popping the back stack, and it fails if no parent is declared.
        NavUtils.navigateUpFromSameTask(this);
    }
}
