/*
 * Drives a map screen of office locations. It asks the service facade for the office list, places
 * one marker per office that has coordinates, and opens a dialog with address, phone, call and
 * directions actions when a marker is chosen. Results come back through the inner handler, which
 * stores the list, hides the progress bar and draws the pins. The device location and a pending
 * flag make sure the "near me" zoom runs once both the location and the data exist, whichever
 * comes first. Every view operation goes through DataListener, and mMarkers links each drawn
 * marker back to its office for the dialog actions.
 */
package com.quavavik.android.app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.location.Location;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.R;
import com.quavavik.android.app.data.entities.LocationCityEntity;
import com.quavavik.android.app.service.handlers.AlertDialogHandler;
import com.quavavik.android.app.service.handlers.OfficeLocationsResultHandler;
import com.quavavik.android.app.util.log.Logger;
import com.quavavik.android.app.view.views.Common;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class OfficeLocationsViewModel extends BaseViewModel {

    /**
     * Tag passed to Logger when the location request fails.
     */
    private static final String LOG_TAG = "OfficeLocationsPresenter";

    /**
     * Filled in displayLocationsOnMap and read by the dialog helpers through mCurrentMarker, so a
     * tapped marker can be resolved back to its office.
     */
    private Map<Marker, LocationCityEntity> mMarkers = new HashMap<>();
    private List<LocationCityEntity> mOfficeLocations;

    /**
     * Set by createDialog. The address, phone, call and directions helpers all look it up in
     * mMarkers, so it must be a marker that displayLocationsOnMap created.
     */
    private Marker mCurrentMarker;

    private DataListener dataListener;

    /**
     * Static, so every instance of this view model shares one value, and layouts read it through
     * the static getter; it starts hidden.
     */
    private static ObservableField<Integer> progressbarVisibilityObservable = new ObservableField<>(View.GONE);

    public static ObservableField<Integer> getProgressbarVisibilityObservable() {
        return progressbarVisibilityObservable;
    }

    public OfficeLocationsViewModel(Context context, DataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
    }

    /**
     * The search runs asynchronously and answers through CustomOfficeLocationsResultHandler. The
     * camera moves to a fixed start point at zoom 2 right away, without waiting for results.
     */
    public void sendLocationSearch(GoogleMap mMap) {
        getServiceFacade().sendOfficeLocationsSearch(new CustomOfficeLocationsResultHandler());
        dataListener.moveTo(mMap, 39.172153, -76.734166, 2.0F);
    }

    public void setProgressBar(int visibility) {
        progressbarVisibilityObservable.set(visibility);
    }

    private Location mLocation;
    /**
     * True when the offices were drawn before any location was known; onMyLocationChange uses it
     * to perform the deferred zoom.
     */
    private boolean mPendingNearMe;

    /**
     * A null location hides the near-me button. When a fix arrives after the data has loaded, the
     * deferred zoom runs once and the flag is cleared so later fixes don't zoom again.
     */
    public void onMyLocationChange(Location location) {
        mLocation = location;
        dataListener.setShowNearMeButton(mLocation != null);
        if (mPendingNearMe && mLocation != null) {
            onNearMeClicked();
            mPendingNearMe = false;
        }
    }

    /**
     * Zooms to the last known fix at zoom 10 with a 3000 delay; does nothing until a location is
     * known.
     */
    public void onNearMeClicked() {
        if (mLocation != null) {
            dataListener.zoomToLocation(mLocation.getLatitude(), mLocation.getLongitude(),
                    10.0F, 3000);
        }
    }

    private void onPhoneCallClicked() {
        dataListener.startPhoneCallActivity("tel:" + mMarkers.get(mCurrentMarker).getPhone());
        // Only the text before the first ':' goes into the analytics data; for "555-0100 : main"
        // that is "555-0100 ", and a phone without a colon is sent whole.
        String[] snippetStrings = mMarkers.get(mCurrentMarker).getPhone().split(":");
        Hashtable<String, Object> contextData = new Hashtable<String, Object>();
        contextData.put("Phone", snippetStrings[0]);
        Analytics.trackAction("LocationCallButton", contextData);
    }

    private void onDirectionsClicked() {
        LocationCityEntity entity = mMarkers.get(mCurrentMarker);
        // The query joins the directions location, city, state and country with ", " and
        // URL-encodes it, so spaces become '+' and commas become %2C.
        dataListener.startDirectionsActivity("google.navigation:q="
                + URLEncoder.encode(entity.getGoogleDrivingDirectionsLocation() + ", " + entity.getCity() + ", " + entity.getState() + ", " + entity
                .getCountry()));
        // The same URI is rebuilt so it can be recorded as the "Address" analytics value.
        String address = "google.navigation:q=" + URLEncoder
                .encode(entity.getGoogleDrivingDirectionsLocation() + ", " + entity.getCity() + ", " + entity.getState() + ", " + entity.getCountry());
        Hashtable<String, Object> contextData = new Hashtable<String, Object>();
        contextData.put("Address", address);
        Analytics.trackAction("LocationDirectionButton", contextData);
    }


    /**
     * Both outcomes hide the progress bar before updating the map or reporting the error.
     */
    private class CustomOfficeLocationsResultHandler implements OfficeLocationsResultHandler {

        @Override
        public void onSuccess(List<LocationCityEntity> results) {
            // Stored before drawing, because displayLocationsOnMap iterates mOfficeLocations.
            mOfficeLocations = results;
            setProgressBar(View.GONE);
            displayLocationsOnMap();
        }

        @Override
        public void onError(String errorMessage) {
            Logger.i(LOG_TAG, "Error: " + errorMessage);
            setProgressBar(View.GONE);
            // Compares the first three characters without regard to case: messages starting "200"
            // or "err" show the connection toast, and any other message shows the backend-error
            // dialog.
            if ((errorMessage.substring(0, 3).equalsIgnoreCase("200")) || (errorMessage.substring(0, 3).equalsIgnoreCase("Err"))) {
                dataListener.showToast(getContext().getResources().getString(R.string.ConnectionError_message));
            } else {
                // Items and checked items are null, so this is a plain two-button dialog. Only the
                // positive button acts: it opens an email to the FAQ address with a fixed subject
                // and body; the other callbacks do nothing.
                dataListener.showAlertDialog(context.getResources().getString(R.string.error_message_title),
                        getContext().getResources().getString(R.string.error_backend_msg),
                        null,
                        null,
                        getContext().getResources().getString(R.string.error_backend_positive_btn),
                        getContext().getResources().getString(R.string.error_backend_negetive_btn),
                        new AlertDialogHandler() {
                            @Override
                            public void onPositiveButtonClicked() {
                                Common.shareViaEmail(dataListener.returnActivityInstance(),
                                        getContext().getResources().getString(R.string.FaqEmail),
                                        getContext().getResources().getString(R.string.error_subject),
                                        "Locations\n\nhttps://offices.example/OfficeLocationHandler.ashx?type=city\n\nUnable to fetch locations");
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }

                            @Override
                            public void onMultiChoiceClicked(int which, boolean isChecked) {

                            }
                        });
            }
        }
    }

    private void displayLocationsOnMap() {
        // The camera is first fitted to a fixed box from latitude 30 to 50 and longitude -125 to
        // -65, with padding 20 and duration 1.
        LatLngBounds mapBounds = new LatLngBounds(new LatLng(30.0, -125.0),
                new LatLng(50.0, -65.0));
        dataListener.setCoordinateBounds(mapBounds, 20, 1);

        Marker marker;
        for (LocationCityEntity office : mOfficeLocations) {
            // skip offices without coordinates
            if (office.getOfficeLat() != 0.0 || office.getOfficeLong() != 0.0) {
                marker = dataListener.addLocationMarker(office.getOfficeLat(),
                        office.getOfficeLong(),
                        office.getOfficeName(),
                        office.getStreetAddress() + ", " + office.getActualCity() + ", " + office.getZip(),
                        false);
                // The snippet uses the actual city and zip without state, which differs from the
                // address the dialog shows.
                mMarkers.put(marker, office);
            }

        }

        // handle near me (if was clicked when data wasn't yet loaded)
        if (mLocation != null) {
            onNearMeClicked();
        } else {
            // No fix yet, so onMyLocationChange performs the zoom when the first location arrives.
            mPendingNearMe = true;
        }
    }

    /**
     * Builds street, city, state abbreviation and zip joined by ", ", using getCity rather than
     * the getActualCity shown in the marker snippet.
     */
    private String getCurrentPinAddress() {
        return mMarkers.get(mCurrentMarker).getStreetAddress() + ", " + mMarkers.get(mCurrentMarker).getCity() + ", " + mMarkers.get(mCurrentMarker)
                .getStateAbbrev() + ", " + mMarkers.get(mCurrentMarker).getZip();
    }

    private String getCurrentPinPhone() {
        return mMarkers.get(mCurrentMarker).getPhone();
    }

    /**
     * The marker is recorded before anything else so the helpers and the click listeners, which
     * read mCurrentMarker when clicked, see this pin.
     */
    public void createDialog(Marker marker) {
        mCurrentMarker = marker;

        // Pass null as the parent view because its going in the dialog layout
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.layout_office_locations_dialog_title, null, false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(dataListener.returnContext());

        alertDialog.setView(alertLayout);
        AlertDialog alert = alertDialog.create();
        // The dialog is shown before its fields are filled; the fields are found on the inflated
        // layout, which is the dialog's view.
        alert.show();

        TextView address = (TextView) alertLayout.findViewById(R.id.address);
        address.setText(getCurrentPinAddress());

        TextView phone = (TextView) alertLayout.findViewById(R.id.phone);
        // The phone row is shown only when the number has non-whitespace text; a blank or
        // spaces-only phone hides it.
        if (!getCurrentPinPhone().trim().isEmpty()) {
            phone.setVisibility(View.VISIBLE);
            phone.setText((getCurrentPinPhone()));
        } else {
            phone.setVisibility(View.GONE);
        }

        TextView call = (TextView) alertLayout.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhoneCallClicked();
            }
        });

        TextView direction = (TextView) alertLayout.findViewById(R.id.directions);
        direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDirectionsClicked();
            }
        });

    }


    /**
     * Implemented by the screen; the view model calls it for all map, dialog, toast and activity
     * work.
     */
    public interface DataListener {

        void setShowNearMeButton(boolean show);

        /**
         * The returned marker becomes the key in mMarkers.
         */
        Marker addLocationMarker(double latitude, double longitude, String officeName, String snippet, boolean draggable);

        void setCoordinateBounds(LatLngBounds mapBounds, int padding, int animationDuration);

        void showToast(String errorMessage);

        void startPhoneCallActivity(String telUri);

        void startDirectionsActivity(String mapUri);

        void zoomToLocation(double latitude, double longitude, float nearMeZoomFactor, int zoomDelay);

        void showAlertDialog(String title, String errorMessage, Spanned[] items, boolean[] checkedItems, String posText,
                             String negText, AlertDialogHandler alertDialogHandler);

        Activity returnActivityInstance();

        Context returnContext();

        void moveTo(GoogleMap mMap, double latitude, double longitude, float zoomLevel);
    }

}
