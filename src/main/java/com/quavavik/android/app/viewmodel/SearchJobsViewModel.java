/*
 * Backs a job search form: a keyword field plus linked country and state spinners, and on the
 * search button it builds an intent for the results screen. The hosting view supplies the
 * spinners, the saved keyword and the activity launch through DataListener. The caller must pass
 * country names to setCountryStrings, which registers this object as the spinner listener.
 * Selections then flow through onItemSelected into mCountryIndex and mStateIndex, and a country
 * change reloads the state list. Those two indexes choose the codes placed in the intent and in
 * the analytics data.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.R;
import com.quavavik.android.app.view.SearchJobResultsListActivity;

import java.util.Hashtable;

/**
 * View model responsible for the Search screen.
 */
public class SearchJobsViewModel extends BaseViewModel implements AdapterView.OnItemSelectedListener {
    /**
     * Indexed by country position, so only positions 0 and 1 are supported: position 0 shows
     * provinces and position 1 shows states.
     */
    private static final int[] STATES = new int[]{R.array.provinces, R.array.states};
    /**
     * Code lists parallel to STATES; for position 0 the province names themselves serve as codes,
     * because the same array is used.
     */
    private static final int[] STATES_CODE = new int[]{R.array.provinces, R.array.states_code};

    // Dependencies
    private SearchJobsViewModel.DataListener dataListener;

    // Keywords entered by the user
    private ObservableField<String> textSearchKeywords = new ObservableField<>("");

    // Data required to allow the population of the list of countries
    private ObservableField<ArrayAdapter> spinnerCountryAdapter = new ObservableField<>();

    // Data required to allow the population of the list of States
    private ObservableField<ArrayAdapter> spinnerStateAdapter = new ObservableField<>();

    /**
     * Positions mirrored from the spinners; both start at 0, and state position 0 means no state
     * was chosen.
     */
    private int mCountryIndex;
    private int mStateIndex;

    /**
     * Loaded only in onSearchClicked, so both stay null until the first search.
     */
    private String[] countriesCodes;
    private String[] stateCodes;

    public SearchJobsViewModel(Context context, SearchJobsViewModel.DataListener dataListener) {
        super(context);

        this.dataListener = dataListener;

        if (textSearchKeywords != null) {
            // Prefills the keyword field with the text handed over through the launching bundle.
            textSearchKeywords.set(dataListener.returnTextKeywordFromBundle());
        }
    }

    public ObservableField<String> getTextSearchKeywords() {
        return textSearchKeywords;
    }

    public ObservableField<ArrayAdapter> getSpinnerCountryAdapter() {
        return spinnerCountryAdapter;
    }

    public ObservableField<ArrayAdapter> getSpinnerStateAdapter() {
        return spinnerStateAdapter;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSearch:
                // Must run before the analytics lines, which read countriesCodes and stateCodes
                // that onSearchClicked loads.
                onSearchClicked();

                // Analytics (Adobe): Search Button
                Hashtable<String, Object> contextData = new Hashtable<>();
                contextData.put("Keyword", textSearchKeywords.get() == null ? "" : textSearchKeywords.get());
                contextData.put("Country", countriesCodes[mCountryIndex]);
                contextData.put("States", mStateIndex == 0 ? "" : stateCodes[mStateIndex]);
                Analytics.trackState("SearchJobButton", contextData);
                break;
        }
    }

    private void onSearchClicked() {
        String keywords = textSearchKeywords.get() == null ? "" : textSearchKeywords.get();
        // Results always start from page zero, passed as a string extra.
        String pageNumber = "0";
        countriesCodes = getStringArray(R.array.country_codes);
        // Uses the same country position as the displayed state list, so each state position lines
        // up with its code.
        stateCodes = getStringArray(STATES_CODE[mCountryIndex]);

        Intent resultIntent = new Intent(getContext(), SearchJobResultsListActivity.class);
        resultIntent.putExtra("EXTRA_COUNTRY", countriesCodes[mCountryIndex]);
        resultIntent.putExtra("EXTRA_STATE", mStateIndex == 0 ? "" : stateCodes[mStateIndex]); //0 = blank
        resultIntent.putExtra("EXTRA_KEYWORDS", keywords);
        resultIntent.putExtra("PageNumber", pageNumber);
        // These two positions are read from the spinner views themselves rather than from
        // mCountryIndex and mStateIndex.
        resultIntent.putExtra("EXTRA_COUNTRY_ID", dataListener.returnCountrySpinner().getSelectedItemPosition());
        resultIntent.putExtra("EXTRA_STATE_ID", dataListener.returnStateSpinner().getSelectedItemPosition());

        dataListener.startSearchResultsActivity(resultIntent);
    }

    public TextWatcher onSearchKeyword() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies every edit into the observable, so the keyword is current whenever search
                // is pressed.
                textSearchKeywords.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public void sendGeoLocation() {

    }

    public void setCountryStrings(String[] countryStrings) {

        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, countryStrings);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountryAdapter.set(arrayAdapter);

        // Selections reach onItemSelected only after this registration; until then mCountryIndex
        // stays 0.
        dataListener.returnCountrySpinner().setOnItemSelectedListener(this);
    }

    private void setStateStrings(String[] stateStrings) {
        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, stateStrings);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStateAdapter.set(arrayAdapter);

        // Registers the same listener on the state spinner each time a new state list is shown.
        dataListener.returnStateSpinner().setOnItemSelectedListener(this);
    }


    private void setCountryIndex(int index) {
        dataListener.returnCountrySpinner().setSelection(index);
    }


    private void setStateIndex(int index) {
        dataListener.returnStateSpinner().setSelection(index);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners, so the view id decides which index is updated.
        switch (parent.getId()) {
            case R.id.spinnerCountry:
                onCountryIndexSelected(position);
                break;
            case R.id.spinnerState:
                onStateIndexSelected(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /***********************************************************************
     * Other listeners
     **********************************************************************/

    private void onCountryIndexSelected(int position) {
        // Ignores a selection of the country already stored, so it does not reset the state.
        // Example: with mCountryIndex 1, picking position 1 keeps the state; picking 0 loads the
        // provinces and sets the state to 0.
        if (position != mCountryIndex) {
            mCountryIndex = position;
            setCountryAndState(position, 0);
        }
    }

    private void onStateIndexSelected(int position) {
        mStateIndex = position;
    }


    /***********************************************************************
     * Public setters
     **********************************************************************/

    public void setCountryAndState(int countryIndex, int stateIndex) {
        // Set data
        setCountryIndex(countryIndex);
        // The fields are written directly as well as through setSelection, so they hold the
        // requested values without waiting for a selection callback.
        mCountryIndex = countryIndex;
        // The state list is replaced before the state position is applied, so the index refers to
        // the new country's entries; a countryIndex above 1 fails on STATES.
        setStateStrings(getStringArray(STATES[countryIndex]));
        setStateIndex(stateIndex);
        mStateIndex = stateIndex;
    }

    public void setState(int stateIndex){
        // Set data
        setStateIndex(stateIndex);
        // Only moves the state; the state list already shown for the current country is assumed to
        // match.
        mStateIndex = stateIndex;
    }

    /***********************************************************************
     * Utility methods
     **********************************************************************/

    public String[] getStringArray(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    /*************************************************************************************************
     * Interfaces
     ************************************************************************************************/

    public interface DataListener {
        /**
         * Keywords used to prefill the field, read once in the constructor.
         */
        String returnTextKeywordFromBundle();

        Spinner returnCountrySpinner();

        Spinner returnStateSpinner();

        /**
         * Receives the intent built by onSearchClicked, with country, state, keywords and page
         * extras.
         */
        void startSearchResultsActivity(Intent resultIntent);

        void closeKeyboard();
    }
}
