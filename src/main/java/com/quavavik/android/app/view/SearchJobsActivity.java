/*
 * Builds the job search screen by binding the layout to a SearchJobsViewModel that gets this
 * activity both as its context and as its DataListener. In onCreate the view model first receives
 * the country list, then the country and state ids read from the launching intent, with pending
 * bindings flushed after each step so the spinners reflect the values at once. The toolbar title
 * comes from the "ACTION_BAR_TITLE" extra, and touching either spinner hides the keyboard. The
 * listener methods give the view model the two spinners and the optional "keyword" extra, and let
 * it start the results activity.
 */
package com.quavavik.android.app.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivitySearchJobsBinding;
import com.quavavik.android.app.viewmodel.SearchJobsViewModel;

public class SearchJobsActivity extends BaseActivity implements SearchJobsViewModel.DataListener {

    ActivitySearchJobsBinding binding;
    SearchJobsViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_jobs);
        // The same activity is passed twice: once as the Context and once as the DataListener the
        // view model calls back into.
        viewModel = new SearchJobsViewModel(this, this);
        binding.setViewModel(viewModel);
        // The country array is set before any selection so that the country id applied next has a
        // list entry to point at.
        viewModel.setCountryStrings(viewModel.getStringArray(R.array.countries));
        // Applies the binding changes synchronously now rather than on the next frame, so the
        // views are populated before setCountryAndState runs.
        binding.executePendingBindings();
        viewModel.setCountryAndState(getCountryIdFromIntent(), getStateIdFromIntent());
        binding.executePendingBindings();
        // The state id is applied again after the bindings that carry both country and state have
        // been flushed.
        viewModel.setState(getStateIdFromIntent());
        viewModel.sendGeoLocation();
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.searchjobstoolbar);
        // Yields null when the intent has no "ACTION_BAR_TITLE" extra.
        toolbar.setTitle(getIntent().getStringExtra("ACTION_BAR_TITLE"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // after the keyboard is hidden.
        binding.spinnerCountry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyBoard();
                return false;
            }
        });

        binding.spinnerState.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyBoard();
                return false;
            }
        });

        //Set adobe analytics
        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        // Null means no extra context data is sent with this state.
        Analytics.trackState("SearchJobsScreen", null);
    }

    @Override
    public boolean hasNavigationMenu() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startSearchResultsActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Spinner returnStateSpinner() {
        return binding.spinnerState;
    }

    @Override
    public Spinner returnCountrySpinner() {
        return binding.spinnerCountry;
    }

    @Override
    public String returnTextKeywordFromBundle() {
        // Returns null when the intent carries no extras or no "keyword" entry.
        Bundle bundle = getIntent().getExtras();
        String keywordToDisplay = null;
        if (bundle != null) {
            keywordToDisplay = bundle.getString("keyword");
        }
        return keywordToDisplay;
    }

    @Override
    public void closeKeyboard() {
        hideKeyBoard();
    }

    public int getCountryIdFromIntent() {
        // When the intent lacks a "country" extra the id defaults to 1, and without an intent it
        // is 0.
        return getIntent() != null ? getIntent().getIntExtra("country", 1) : 0;
    }

    public int getStateIdFromIntent() {
        // The state id is 0 whether the extra or the intent is missing.
        return getIntent() != null ? getIntent().getIntExtra("state", 0) : 0;
    }

    /**
     * Returns true as soon as any extras exist, whatever keys they hold.
     */
    public boolean showResults() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Goes to the parent activity declared in the manifest instead of popping the back stack.
        NavUtils.navigateUpFromSameTask(this);
    }

}
