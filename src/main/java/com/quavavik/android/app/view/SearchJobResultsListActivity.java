/*
 * Shows job search results in an expandable list with a text filter, and defines the Intent extra
 * keys that both this screen and the results map screen read. onCreate binds a
 * SearchJobResultsListViewModel with this activity as its DataListener. The view model pulls the
 * list view, filter field and search inputs back through the listener methods and can start other
 * activities. The Map menu item stays hidden until the view model calls setMapButtonVisible(true),
 * and choosing it is passed to viewModel.onMapClicked.
 */
package com.quavavik.android.app.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quavavik.android.app.R;
import com.quavavik.android.app.databinding.ActivitySearchJobResultsListBinding;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.viewmodel.SearchJobResultsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that handles the presentation logic for displaying a list of job results.
 */
public class SearchJobResultsListActivity extends BaseActivity implements SearchJobResultsListViewModel.DataListener {

    /**
     * These keys are shared by the screens that send and read search data. EXTRA_PAGE_NUMBER and
     * EXTRA_ZIP map to "PageNumber" and "Zip", not to their own names, so senders must use the
     * constants rather than literal strings.
     */
    public static final String EXTRA_KEYWORDS = "EXTRA_KEYWORDS";
    public static final String EXTRA_FILTER_TEXT = "EXTRA_FILTER_TEXT";
    public static final String EXTRA_RESULTS = "EXTRA_RESULTS";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_COUNTRY = "EXTRA_COUNTRY";
    public static final String EXTRA_STATE = "EXTRA_STATE";
    public static final String EXTRA_PAY = "EXTRA_PAY";
    public static final String EXTRA_PAGE_NUMBER = "PageNumber";
    public static final String EXTRA_ZIP = "Zip";
    public static final String EXTRA_COUNTRY_ID = "EXTRA_COUNTRY_ID";
    public static final String EXTRA_STATE_ID = "EXTRA_STATE_ID";

    /**
     * ViewModel that handles the business logic of the View.
     */
    private SearchJobResultsListViewModel viewModel;

    /**
     * Whether the Map menu button is shown.
     */
    private boolean mMapButtonVisible = false;

    /**
     * The View binding.
     */
    ActivitySearchJobResultsListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_job_results_list);
        // The view model keeps this activity and calls back into it through the DataListener
        // region below.
        viewModel = new SearchJobResultsListViewModel(this, this);
        binding.setViewModel(viewModel);

        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.jobresultstoolbar);
        // The title comes from the "ACTION_BAR_TITLE" extra, and a missing extra yields null.
        toolbar.setTitle(getIntent().getStringExtra("ACTION_BAR_TITLE"));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar arrow skips this class's onBackPressed and calls the superclass directly,
        // which here has the same effect because the override only delegates.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle navigation icon press
                SearchJobResultsListActivity.super.onBackPressed();
            }
        });

        // The analytics context is set before queued hits are flushed and this screen's state is
        // tracked.
        Config.setContext(getApplicationContext());
        Config.setDebugLogging(true);
        Analytics.sendQueuedHits();
        Analytics.trackState("SearchResultsScreen", null);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_searchresults, menu);

        // Remove the Map icon unless it should be shown
        if (!mMapButtonVisible) {
            // The item is removed on each rebuild while the flag is false, so it appears only
            // after setMapButtonVisible(true) invalidates the menu.
            menu.removeItem(R.id.menuMap);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuMap:
                // Returning true marks the tap as handled so the superclass does not also act on
                // it.
                viewModel.onMapClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // region - DataListener interface
    @Override
    public ExpandableListView returnExpandableListView() {
        // Hands the view model the bound views themselves so it can drive the list and the filter
        // field directly.
        return binding.list;
    }

    @Override
    public EditText returnFilterView() {
        return binding.textFilter;
    }

    @Override
    public void setMapButtonVisible(Boolean mapVisible) {
        mMapButtonVisible = mapVisible;
        // invalidateOptionsMenu makes onCreateOptionsMenu run again with the new flag.
        invalidateOptionsMenu();
    }

    @Override
    public String getCountryFromIntent() {

        return this.getIntent() != null ? this.getIntent().getStringExtra(EXTRA_COUNTRY) : null;
    }

    @Override
    public String getStateFromIntent() {

        return this.getIntent() != null ? this.getIntent().getStringExtra(EXTRA_STATE) : null;
    }

    @Override
    public String getFilterFromIntent() {
        // Reads through the extras Bundle rather than getStringExtra.
        return this.getIntent() != null ? this.getIntent().getExtras().getString(EXTRA_FILTER_TEXT) : null;
    }

    @Override
    public List<SearchJobResultsListItem> getSearchResultsFromIntent() {

        if (this.getIntent() != null) {
            Parcelable[] items = this.getIntent()
                    .getExtras()
                    .getParcelableArray(EXTRA_RESULTS);

            // A missing array gives null, while an empty array gives an empty list.
            if (items != null) {

                List<SearchJobResultsListItem> searchResultsListItems = new ArrayList<SearchJobResultsListItem>();

                for (int i = 0; i < items.length; i++) {

                    // Each element is cast, so the sender must put only SearchJobResultsListItem
                    // objects under EXTRA_RESULTS, otherwise a ClassCastException is thrown. Order
                    // is kept: items 0, 1, 2 become list entries 0, 1, 2.
                    searchResultsListItems.add((SearchJobResultsListItem) items[i]);
                }

                return searchResultsListItems;
            }
        }

        return null;
    }

    @Override
    public String getKeywordsFromIntent() {
        // Like the other string getters, this yields null both when there is no Intent and when
        // the key is absent.
        return this.getIntent() != null ? this.getIntent().getStringExtra(EXTRA_KEYWORDS) : null;
    }

    @Override
    public boolean checkGooglePlayServicesAvailable() {

        // Exposes the base-class Google Play services check to the view model.
        return checkGooglePlayServices();
    }

    @Override
    public void showToast(String msg) {
        makeToast(msg);
    }

    @Override
    public String getZipFromIntent() {
        // Read under the key "Zip", not "EXTRA_ZIP".
        return this.getIntent() != null ? this.getIntent().getStringExtra(EXTRA_ZIP) : null;
    }

    @Override
    public void startActivityFromIntent(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public int getCountryIdFromIntent() {
        // A missing extra or Intent yields 0; the state id getter below does the same.
        return this.getIntent() != null ? this.getIntent().getIntExtra(EXTRA_COUNTRY_ID, 0) : 0;
    }

    @Override
    public int getStateIdFromIntent() {
        return this.getIntent() != null ? this.getIntent().getIntExtra(EXTRA_STATE_ID, 0) : 0;
    }


    // endregion

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
