/*
 * Backs a job search results screen. It either loads result pages from a search service, asking
 * for an access token first when the stored one is missing or expired, or takes results handed in
 * by the listener. It filters them by the text in a filter field, orders them newest first, and
 * shows them in an expandable list grouped into DateSorter day buckets. Every change to results or
 * filter goes through onFilterTextChanged, which recomputes the filtered list, empty-results text,
 * map button and load-more footer, then builds a fresh adapter in notifyDataSetChanged. The
 * adapter, filtered list, scroll row and progress visibility live in static fields, shared by
 * every instance and read by the static binding adapter. Load more raises the page counter and
 * appends the next page, and a failure rolls the counter back.
 */
package com.quavavik.android.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.DateSorter;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.quavavik.android.app.R;
import com.quavavik.android.app.data.entities.OAuthModel;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.service.handlers.AuthTokenResponseHandler;
import com.quavavik.android.app.service.handlers.SearchJobResultsHandler;
import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.util.log.Logger;
import com.quavavik.android.app.view.JobDetailsNativeActivity;
import com.quavavik.android.app.view.SearchJobResultsBaseMapActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The type Search job results list view model.
 */
public class SearchJobResultsListViewModel extends BaseViewModel implements LoadMoreFooterViewModel.DataListener {

    /**
     * The constant EXTRA_RESULTS.
     */
    public static final String EXTRA_RESULTS = "EXTRA_RESULTS";
    /**
     * The constant EXTRA_FILTER_TEXT.
     */
    public static final String EXTRA_FILTER_TEXT = "EXTRA_FILTER_TEXT";
    /**
     * The constant EXTRA_KEYWORDS.
     */
    public static final String EXTRA_KEYWORDS = "EXTRA_KEYWORDS";
    /**
     * Keys for the maps handed to the adapter; groupFrom and childFrom pick values by these keys
     * and bind each to the view ID at the same position in groupTo or childTo.
     */
    private static final String COMPANY_NAME = "CompanyName";
    private static final String JOB_ADDRESS = "JobAddress";
    private static final String JOB_TITLE = "JobTitle";
    private static final String DATE = "Date";
    private static final String CATEGORY_TITLE = "CategoryTitle";
    private static final String INDEX = "Index";
    /**
     * Static, so shared by every instance; the scroll listener overwrites it with the list's total
     * row count on each scroll callback.
     */
    private static int totalItemsCount;
    /**
     * Static and shared with the static binding adapter: the filtered subset of mResults, sorted
     * newest first. Each row's INDEX value is a position in this list, and the click handler looks
     * jobs up by that position, so the list must match the adapter whose rows are clicked.
     */
    private static List<SearchJobResultsListItem> mFilteredResults;
    /**
     * Static, so all instances drive the same progress indicator; setProgress is the only writer
     * in this class.
     */
    private static ObservableField<Integer> progressbarVisibilityObservable = new ObservableField<>(View.GONE);
    /**
     * Static scroll row written by the scroll listener and by notifyDataSetChanged, and read by
     * setBindingAdapter, the text watcher and loadMoreOnclick to keep the list at the same row
     * across rebuilds.
     */
    private static int firstVisibleItemIndex;
    /**
     * Holds the latest adapter built by notifyDataSetChanged; setBindingAdapter reads it instead
     * of its own parameter.
     */
    private static ObservableField<ExpandableListAdapter> bindingAdapterObservable =
            new ObservableField<ExpandableListAdapter>();
    /**
     * Every result fetched so far, with pages appended in arrival order, or the list handed in by
     * the listener. It is null until one of those happens, which onMapClicked and
     * onFilterTextChanged check.
     */
    private List<SearchJobResultsListItem> mResults;
    private DataListener dataListener;
    private ExpandableListView expandableListView;
    /**
     * Starts as an empty string, so the first filter pass keeps all results and chooses the plain
     * empty-results message.
     */
    private ObservableField<String> textResultsFilter = new ObservableField<>("");
    private ObservableField<String> noSearchResultsText = new ObservableField<>();
    private ObservableField<Integer> textNoResultsVisibility = new ObservableField<>(View.GONE);
    private ObservableField<ExpandableListAdapter> expandableListViewAdapter = new ObservableField<>();
    private ObservableField<LoadMoreFooterViewModel> loadmoreInflater = new ObservableField<>();
    /**
     * Stays false until results arrive, so the empty-results text is not shown while the first
     * request is still running.
     */
    private boolean mResultsReceived = false;
    /**
     * One-based page counter for the current search request; loadMoreOnclick raises it and
     * onSearchFailed lowers it.
     */
    private int mPage = 1;
    private LoadMoreFooterViewModel loadMoreFooterViewModel;

    /**
     * Instantiates a new Search job results list view model.
     *
     * @param context      the context
     * @param dataListener the data listener
     */
    public SearchJobResultsListViewModel(Context context, DataListener dataListener) {
        super(context);
        this.dataListener = dataListener;

        // Fetched before any listener is attached, because setChildClickListeners and
        // notifyDataSetChanged both use this view.
        expandableListView = dataListener.returnExpandableListView();

        // Ends by building an adapter from whatever mFilteredResults holds now; since that field
        // is static, it may still hold the list of an earlier instance.
        setChildClickListeners();
        setResultFilterListeners();
        fetchJobResults();
        // onFilterTextChanged and ResultsResponseHandler set this footer's visibility, so they
        // rely on it existing by the time they run.
        loadMoreFooterViewModel = new LoadMoreFooterViewModel(getContext(), this);
        loadmoreInflater.set(loadMoreFooterViewModel);
    }

    /**
     * Gets progressbar visibility observable.
     *
     * @return the progressbar visibility observable
     */
    public static ObservableField<Integer> getProgressbarVisibilityObservable() {
        return progressbarVisibilityObservable;
    }

    /**
     * Sets binding adapter.
     *
     * @param listView        the list view
     * @param expandableAdapt the expandable adapt
     */
    @BindingAdapter("android:bindingAdapter")
    public static void setBindingAdapter(ExpandableListView listView, ExpandableListAdapter expandableAdapt) {
        // Nothing is attached until a filtered list exists. The adapter comes from
        // bindingAdapterObservable, not from the expandableAdapt argument.
        if (mFilteredResults != null) {
            listView.setAdapter(bindingAdapterObservable.get());

            // expand all groups
            for (int i = 0; i < listView.getExpandableListAdapter().getGroupCount(); i++) {
                listView.expandGroup(i);
            }

            // Scrolls to the recorded first visible position, so a rebind does not jump back to
            // the top.
            listView.setSelectionFromTop(firstVisibleItemIndex, 0);
        }
    }

    /**
     * Gets binding adapter observable.
     *
     * @return the binding adapter observable
     */
    public ObservableField<ExpandableListAdapter> getBindingAdapterObservable() {
        return bindingAdapterObservable;
    }

    /**
     * Gets loadmore inflater.
     *
     * @return the loadmore inflater
     */
    public ObservableField<LoadMoreFooterViewModel> getLoadmoreInflater() {
        return loadmoreInflater;
    }

    private void setProgress(int visibility) {
        progressbarVisibilityObservable.set(visibility);
    }

    /**
     * Gets text results filter.
     *
     * @return the text results filter
     */
    public ObservableField<String> getTextResultsFilter() {
        return textResultsFilter;
    }

    /**
     * Gets text no results visibility.
     *
     * @return the text no results visibility
     */
    public ObservableField<Integer> getTextNoResultsVisibility() {
        return textNoResultsVisibility;
    }

    /**
     * Gets expandable list view adapter.
     *
     * @return the expandable list view adapter
     */
    public ObservableField<ExpandableListAdapter> getExpandableListViewAdapter() {
        return expandableListViewAdapter;
    }

    /**
     * Gets no search results text.
     *
     * @return the no search results text
     */
    public ObservableField<String> getNoSearchResultsText() {
        return noSearchResultsText;
    }

    private void setChildClickListeners() {
        // Rows carry their position in mFilteredResults in the textJobIndex view. The handler
        // reads it back rather than using groupPosition and childPosition, which count within a
        // date group.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int position, long id) {
                // The text is String.valueOf of an index written by
                // getExpandableResultListAdapter; for example, the third job in mFilteredResults
                // shows "2" and parses back to 2.
                int index = Integer.valueOf(((TextView) v.findViewById(R.id.textJobIndex)).getText()
                        .toString());
                Hashtable<String, Object> contextData = new Hashtable<String, Object>();
                contextData.put("Title", mFilteredResults.get(index).getJobTitle());
                Analytics.trackAction("SearchResultsList", contextData);

                startJobDetailsActivity(index);
                // Returning false reports the click as not handled, so ExpandableListView's own
                // click handling still runs.
                return false;
            }
        });

        // Records the scroll state so later rebuilds, filter edits and load-more requests can
        // restore the same first row.
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisible, int visibleItemCount, int totalItemCount) {

                firstVisibleItemIndex = firstVisible;
                totalItemsCount = totalItemCount;
            }
        });

        // Builds the first adapter with the list at the top.
        notifyDataSetChanged(0);
    }

    /**
     * pos indexes mFilteredResults, so it must be called while that list still matches the adapter
     * that produced the click.
     */
    private void startJobDetailsActivity(int pos) {
        SearchJobResultsListItem jobDetails = mFilteredResults.get(pos);
        Intent jobDetailsActivityIntent = new Intent(getContext(), JobDetailsNativeActivity.class);
        jobDetailsActivityIntent.putExtra("EXTRA_JOB_SERVICE_URL", jobDetails.getLink());
        jobDetailsActivityIntent.putExtra("EXTRA_JOB_TITLE", jobDetails.getJobTitle());
        // The search context from the listener travels with the job, so the details screen gets
        // the same country, state, their IDs and keywords.
        jobDetailsActivityIntent.putExtra("EXTRA_COUNTRY", dataListener.getCountryFromIntent());
        jobDetailsActivityIntent.putExtra("EXTRA_STATE", dataListener.getStateFromIntent());
        jobDetailsActivityIntent.putExtra("EXTRA_COUNTRY_ID",
                dataListener.getCountryIdFromIntent());
        jobDetailsActivityIntent.putExtra("EXTRA_STATE_ID", dataListener.getStateIdFromIntent());
        jobDetailsActivityIntent.putExtra("EXTRA_KEYWORDS",
                dataListener.getKeywordsFromIntent());
        jobDetailsActivityIntent.putExtra("EXTRA_PAY", jobDetails.getPay());
        jobDetailsActivityIntent.putExtra("EXTRA_ID", jobDetails.getDid());

        dataListener.startActivityFromIntent(jobDetailsActivityIntent);
    }

    private void setResultFilterListeners() {
        EditText filterView = dataListener.returnFilterView();

        // Filtering runs after every edit and keeps the current scroll row.
        filterView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onFilterTextChanged(s.toString(), firstVisibleItemIndex);
            }
        });

        filterView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // hide keyboard on search click
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.closeKeyboard(getContext(), dataListener.returnFilterView());
                    // Returning true consumes the search action; any other action returns false so
                    // the editor handles it as usual.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * On map clicked.
     */
    public void onMapClicked() {
        Analytics.trackAction("SearchResultsMapButtonClick", null);
        // The map opens only when results exist and Google Play services are available; otherwise
        // the click only records the analytics action.
        if (mResults != null && dataListener.checkGooglePlayServicesAvailable()) {
            // Only the filtered jobs are sent, copied into an array sized to the list, along with
            // the current filter text.
            switchToMap(mFilteredResults.toArray(new SearchJobResultsListItem[mFilteredResults.size()]),
                    this.textResultsFilter.get(), dataListener.getKeywordsFromIntent());
        }
    }

    private void switchToMap(SearchJobResultsListItem[] results, String filterText, String keywords) {

        Intent mapIntent = new Intent(getContext(), SearchJobResultsBaseMapActivity.class);
        // EXTRA_KEYWORDS holds the same key string as the literal used below, so the later put
        // sets the value; onMapClicked passes the listener's keywords to both.
        mapIntent.putExtra(EXTRA_RESULTS, results);
        mapIntent.putExtra(EXTRA_FILTER_TEXT, filterText);
        mapIntent.putExtra(EXTRA_KEYWORDS, keywords);

        mapIntent.putExtra("EXTRA_COUNTRY", dataListener.getCountryFromIntent());
        mapIntent.putExtra("EXTRA_STATE", dataListener.getStateFromIntent());
        mapIntent.putExtra("EXTRA_KEYWORDS", dataListener.getKeywordsFromIntent());
        mapIntent.putExtra("EXTRA_COUNTRY_ID", dataListener.getCountryIdFromIntent());
        mapIntent.putExtra("EXTRA_STATE_ID", dataListener.getStateIdFromIntent());

        dataListener.startActivityFromIntent(mapIntent);
    }

    /**
     * Shared refresh path for filter edits, successful pages and failures. It runs in this order:
     * footer visibility, filtering and sorting, empty text, map button, then a new adapter at
     * firstVisibleItemIndex.
     */
    private void onFilterTextChanged(String filterText, int firstVisibleItemIndex) {

        // An index of exactly 1 skips the footer update; onSearchFailed passes 1, so after a
        // failure the footer keeps its previous visibility.
        if (firstVisibleItemIndex != 1) {
            // Load more is offered only with an empty filter and at least one result. For example,
            // typing "a" hides it, and clearing the field shows it again if mResults is not empty.
            if (!(filterText.equals("") || filterText.isEmpty()) || mResults == null || mResults.size() == 0) {
                loadMoreFooterViewModel.getLoadMoreVisibility().set(View.GONE);
            } else {
                loadMoreFooterViewModel.getLoadMoreVisibility().set(View.VISIBLE);
            }
        }

        // The service facade filters the full accumulated list, and its result replaces the shared
        // static list.
        mFilteredResults = getServiceFacade().getFilteredResults(filterText, mResults);
        mFilteredResults = getOrderedList(mFilteredResults);

        // With no filter text, an empty list means the search found nothing; with filter text, it
        // means nothing matched. Each case gets its own message, and both show only once
        // mResultsReceived is true.
        if (filterText.isEmpty() || "".equals(filterText)) {
            setEmptyTextVisible(mResultsReceived && mFilteredResults.size() == 0,
                    getContext().getResources().getString(R.string.SearchJobResultsListActivity_EmptyResults));
        } else {
            setEmptyTextVisible(mResultsReceived && mFilteredResults.size() == 0,
                    getContext().getResources().getString(R.string.SearchJobResultsListActivity_EmptyResults_filter));
        }

        // disable map button when no search results
        dataListener.setMapButtonVisible(mFilteredResults.size() > 0);

        notifyDataSetChanged(firstVisibleItemIndex);
    }

    /**
     * Sorts the given list in place and returns that same list, newest job date first.
     */
    private List<SearchJobResultsListItem> getOrderedList(List<SearchJobResultsListItem> results) {
        Collections.sort(results, new JobDateDescendingComp());
        return results;
    }

    private class JobDateDescendingComp implements Comparator<SearchJobResultsListItem> {
        @Override
        public int compare(SearchJobResultsListItem e1, SearchJobResultsListItem e2) {
            // The arguments are swapped to sort in descending order. With e1 at 100 ms and e2 at
            // 200 ms, Long.compare(200, 100) is 1, so e1 sorts after e2 and the later job comes
            // first.
            return Long.compare(e2.getJobDate().getTime(), e1.getJobDate().getTime());
        }

    }

    /**
     * When hiding, the previous message text is left as it was.
     */
    private void setEmptyTextVisible(boolean visible, String emptyText) {
        if (visible) {
            textNoResultsVisibility.set(View.VISIBLE);
            noSearchResultsText.set(emptyText);
        } else {
            textNoResultsVisibility.set(View.GONE);
        }
    }

    /**
     * Builds a new adapter rather than notifying the old one; publishing it in the static
     * observable lets the binding adapter attach it.
     */
    private void notifyDataSetChanged(int firstVisibleItemIndex) {

        bindingAdapterObservable.set(getExpandableResultListAdapter(mFilteredResults));
        // Scrolls to the given row now, and records it so setBindingAdapter restores the same row
        // when it attaches the adapter.
        expandableListView.setSelectionFromTop(firstVisibleItemIndex, 0);
        this.firstVisibleItemIndex = firstVisibleItemIndex;
    }

    private ExpandableListAdapter getExpandableResultListAdapter(
            List<SearchJobResultsListItem> filteredResults) {

        // DateSorter sets its day boundaries from the current time when it is constructed, so each
        // rebuild buckets jobs relative to now.
        DateSorter dateSorter = new DateSorter(getContext());
        List<List<Map<String, ?>>> childData = new ArrayList<List<Map<String, ?>>>();

        // DateSorter sorts times into DAY_COUNT buckets, so getIndex below returns 0 to 4, and
        // each index gets its own child list here.
        for (int i = 0; i < DateSorter.DAY_COUNT; i++) {
            childData.add(new ArrayList<Map<String, ?>>());
        }

        if (filteredResults != null) {

            for (SearchJobResultsListItem item : filteredResults) {
                Map<String, String> curChildMap = new HashMap<String, String>();
                curChildMap.put(COMPANY_NAME, item.getCompanyName());
                curChildMap.put(JOB_ADDRESS, item.getJobAddress());
                curChildMap.put(JOB_TITLE, item.getJobTitle());
                curChildMap.put(DATE, item.getJobDateString());
                // indexOf gives the position of the first element equal to item, which is this
                // row's own position unless the list holds equal items; the click handler uses it
                // to find the job again.
                curChildMap.put(INDEX, String.valueOf(filteredResults.indexOf(item)));
                // A missing job date uses time 0, which is older than every DateSorter boundary,
                // so the job lands in the last, oldest bucket.
                int listCategory = dateSorter.getIndex(item.getJobDate() != null ? item.getJobDate().getTime() : 0);
                // The list is already sorted newest first, so children inside each bucket keep
                // that order.
                childData.get(listCategory).add(curChildMap);
            }
        }

        List<Map<String, ?>> groupData = new ArrayList<Map<String, ?>>();
        // add lists that have been categorized
        for (int i = 0; i < DateSorter.DAY_COUNT; i++) {
            // Only non-empty buckets get a group, labelled by DateSorter, so groups stay in bucket
            // order from newest to oldest.
            if (childData.get(i).size() > 0) {
                Map<String, String> curGroupMap = new HashMap<String, String>();
                curGroupMap.put(CATEGORY_TITLE, dateSorter.getLabel(i));
                groupData.add(curGroupMap);
            }
        }

        // remove lists that are empty
        List<List<Map<String, ?>>> toBeRemoved = new ArrayList<List<Map<String, ?>>>();
        for (List<Map<String, ?>> curChildData : childData) {
            if (curChildData.size() == 0) {
                toBeRemoved.add(curChildData);
            }
        }
        // removeAll matches by equals, and every empty ArrayList equals every other, so one call
        // drops all empty buckets. Afterwards group i and child list i refer to the same bucket:
        // for jobs only in buckets 0 and 3, groups are [label 0, label 3] and childData is [bucket
        // 0, bucket 3].
        childData.removeAll(toBeRemoved);

        // Keys and view IDs pair by position: CATEGORY_TITLE fills textCategoryTitle, and INDEX
        // fills textJobIndex, which the click handler reads.
        String[] groupFrom = {CATEGORY_TITLE};
        int[] groupTo = {R.id.textCategoryTitle};

        String[] childFrom = {COMPANY_NAME, JOB_ADDRESS, JOB_TITLE, DATE, INDEX};
        int[] childTo = {R.id.textCompanyName, R.id.textJobAddress, R.id.textJobTitle, R.id.textJobDate,
                R.id.textJobIndex};

        // create adapter
        return new CustomExpandableListAdapter(getContext(), groupData,
                R.layout.listcategory_search_job_results,
                R.layout.listcategory_search_job_results, groupFrom, groupTo, childData,
                R.layout.listrow_search_job_results,
                R.layout.listrow_search_job_results, childFrom, childTo);
    }

    /**
     * The interface Data listener.
     */
    public interface DataListener {

        /**
         * Gets search results from intent.
         *
         * @return results
         */
        List<SearchJobResultsListItem> getSearchResultsFromIntent();

        /**
         * Gets keywords from intent.
         *
         * @return keywords
         */
        String getKeywordsFromIntent();

        /**
         * Gets country from intent.
         *
         * @return country
         */
        String getCountryFromIntent();

        /**
         * Gets state from intent.
         *
         * @return state
         */
        String getStateFromIntent();

        /**
         * Returns expandable list view.
         *
         * @return list view
         */
        ExpandableListView returnExpandableListView();

        /**
         * Return filter view edittext.
         *
         * @return edit text
         */
        EditText returnFilterView();

        /**
         * Sets map button visible.
         *
         * @param visible the visible
         */
        void setMapButtonVisible(Boolean visible);

        /**
         * Show toast.
         *
         * @param message the message
         */
        void showToast(String message);

        /**
         * Check google play services available boolean.
         *
         * @return true if google play available
         */
        boolean checkGooglePlayServicesAvailable();

        /**
         * Start activity from intent.
         *
         * @param intent the intent
         */
        void startActivityFromIntent(Intent intent);

        /**
         * Gets filter from intent.
         *
         * @return filter
         */
        String getFilterFromIntent();

        /**
         * Gets country id from intent.
         *
         * @return country id
         */
        int getCountryIdFromIntent();

        /**
         * Gets state id from intent.
         *
         * @return state id
         */
        int getStateIdFromIntent();

        /**
         * Gets zip from intent.
         *
         * @return the zip from intent
         */
        String getZipFromIntent();
    }

    /**
     * Subclass of SimpleExpandableListAdapter that passes child view creation straight to the base
     * class. It is given the same layout for expanded and collapsed groups, and for last and other
     * children.
     */
    private class CustomExpandableListAdapter extends SimpleExpandableListAdapter {

        /**
         * Instantiates a new Custom expandable list adapter.
         *
         * @param context              the context
         * @param groupData            the group data
         * @param expandedGroupLayout  the expanded group layout
         * @param collapsedGroupLayout the collapsed group layout
         * @param groupFrom            the group from
         * @param groupTo              the group to
         * @param childData            the child data
         * @param childLayout          the child layout
         * @param lastChildLayout      the last child layout
         * @param childFrom            the child from
         * @param childTo              the child to
         */
        public CustomExpandableListAdapter(Context context,
                                           List<? extends Map<String, ?>> groupData, int expandedGroupLayout,
                                           int collapsedGroupLayout, String[] groupFrom, int[] groupTo,
                                           List<? extends List<? extends Map<String, ?>>> childData, int childLayout,
                                           int lastChildLayout, String[] childFrom, int[] childTo) {

            super(context, groupData, expandedGroupLayout, collapsedGroupLayout, groupFrom, groupTo, childData,
                    childLayout, lastChildLayout, childFrom, childTo);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            return super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }

    /**
     * Handles one page of search results; the firstVisibleItemIndex it is given decides which row
     * the list returns to.
     */
    private class ResultsResponseHandler implements SearchJobResultsHandler {

        @Override
        public void onSuccess(List<SearchJobResultsListItem> searchResults, boolean notLastPage, int firstVisibleItemIndex) {
            // Set first, so onFilterTextChanged below may show the empty-results text for an empty
            // page.
            mResultsReceived = true;

            // init results array
            if (mResults == null) {
                // Created on the first page only; later pages are appended to this list.
                mResults = new ArrayList<SearchJobResultsListItem>();
            }

            // add to results array
            Collections.sort(searchResults, new SearchJobResultsDateComp());
            // Each page is sorted newest first and then appended after all earlier pages. The
            // order on screen comes from the re-sort in onFilterTextChanged.
            mResults.addAll(searchResults);

            // Reapplies the current filter text, so new jobs appear at once under the active
            // filter.
            onFilterTextChanged(textResultsFilter.get(), firstVisibleItemIndex);
            setProgress(View.GONE);
            // Set after onFilterTextChanged, so this value overrides the footer visibility chosen
            // there. notLastPage true keeps load-more visible.
            if (notLastPage) {
                loadMoreFooterViewModel.getLoadMoreVisibility().set(View.VISIBLE);
            } else {
                loadMoreFooterViewModel.getLoadMoreVisibility().set(View.GONE);
            }
            // Rebuilds the adapter once more after the footer change, again at the requested row.
            notifyDataSetChanged(firstVisibleItemIndex);
        }

        @Override
        public void onError(String exceptionMessage) {

            onSearchFailed();
        }
    }

    private class SearchJobResultsDateComp implements Comparator<SearchJobResultsListItem> {
        @Override
        public int compare(SearchJobResultsListItem e1, SearchJobResultsListItem e2) {
            return Long.compare(e2.getJobDate().getTime(), e1.getJobDate().getTime());
        }

    }

    /**
     * Handles the new token requested by fetchJobResultsPerPage.
     */
    private class AccessTokenResponseHandler implements AuthTokenResponseHandler {

        @Override
        public void onSuccess(OAuthModel oAuth) {
            // The token is stored and used only when it is non-empty and expires in the future.
            // Otherwise this callback does nothing: no search is sent and the progress indicator
            // stays as it was.
            if (oAuth.getAuthorization() != null && !(oAuth.getAuthorization().isEmpty())
                    && oAuth.getExpiresAt() > System.currentTimeMillis()) {
                getServiceFacade().setStringPreference("ACCESS_TOKEN", oAuth.getAuthorization());
                // Saved as a string because fetchJobResultsPerPage reads it back with
                // Long.parseLong.
                getServiceFacade().setStringPreference("EXPIRES_AT", String.valueOf(oAuth.getExpiresAt()));

                // The search uses mPage and scroll row 0, not the page and row passed to
                // fetchJobResultsPerPage.
                makeSearchRequest(oAuth.getAuthorization(), mPage, 0);
            }
        }

        @Override
        public void onError(String message) {
            Logger.e("Utility", "Unable to get access token. " + message);
            onSearchFailed();
        }
    }

    /**
     * Tells of the failed request; a page that failed is asked for again by the next load more.
     */
    private void onSearchFailed() {
        dataListener.showToast(
                getContext().getResources().getString(R.string.SearchJobResultsListActivity_ConnectionError));
        // The counter never drops below 1. Page 3 failing sets it to 2, so the next load more asks
        // for page 3 again, while a failed first page stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        // Refreshes the list and empty text from what is already loaded; passing 1 leaves the
        // footer visibility unchanged.
        onFilterTextChanged(textResultsFilter.get(), 1);
        setProgress(View.GONE);
    }

    private void fetchJobResults() {

        // A country from the listener means a live search is needed; without one, the results come
        // from the listener.
        if (dataListener.getCountryFromIntent() != null) {
            fetchJobResultsPerPage(mPage, 0);
        } else {
            mResultsReceived = true;
            // These results replace mResults directly. mFilteredResults is not recomputed here, so
            // the adapter built below uses its current contents.
            this.mResults = dataListener.getSearchResultsFromIntent();
            this.textResultsFilter.set(dataListener.getFilterFromIntent());
            setProgress(View.GONE);
            notifyDataSetChanged(0);
        }
    }

    private void fetchJobResultsPerPage(int page, int firstVisibleItem) {
        String token = getServiceFacade().getStringPreference("ACCESS_TOKEN", null);
        // A missing expiry defaults to "0", which is never in the future, so a missing token or
        // expiry leads to a token request; an expiry equal to now also counts as expired.
        long expiresAt = Long.parseLong(getServiceFacade().getStringPreference("EXPIRES_AT", "0"));
        if (token == null || token.isEmpty() || expiresAt <= System.currentTimeMillis()) {
            getServiceFacade().getAccessToken(new AccessTokenResponseHandler());
        } else {
            makeSearchRequest(token, page, firstVisibleItem);
        }
    }

    private void makeSearchRequest(String token, int page, int firstVisibleItemIndex) {
        // Shown here and hidden again by the success handler or by onSearchFailed.
        setProgress(View.VISIBLE);
        // get search job results
        getServiceFacade().sendStartSearch(token, dataListener.getKeywordsFromIntent(), dataListener
                        .getCountryFromIntent(), dataListener.getStateFromIntent(), dataListener.getZipFromIntent(),
                page, firstVisibleItemIndex, new ResultsResponseHandler());
    }

    private void fetchJobResultsOnLoadMore(int page, int firstVisibleItemIndex) {
        fetchJobResultsPerPage(page, firstVisibleItemIndex);
    }

    @Override
    public void loadMoreOnclick() {
        // The page counter advances before the request is sent, and goes back if it fails. Pages
        // start at 1.
        mPage++;
        // The recorded scroll row goes with the request, so the success handler can keep the list
        // at that row after the page is appended.
        fetchJobResultsOnLoadMore(mPage, firstVisibleItemIndex);
    }
}
