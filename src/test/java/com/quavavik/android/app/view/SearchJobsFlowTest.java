/*
 * Robolectric tests that drive the search form, the results list and the job details screen as a
 * user would, against one stub server shared by the whole class. startServer copies the stub data
 * into a temp directory, rewriting each job's posting date so rows spread over 0, 1, 3, 15 and 60
 * days back from today, and serves it locally. setUp points the application at that server and
 * clears the list view model's static results. The helpers chain: search fills in the form and
 * returns the intent its button starts, openResults builds the list from it and waits for rows or
 * the empty text, and openDetails taps the first row and opens details. settle runs the main
 * looper for 100 ms so that selections and scrolls take effect.
 */
package com.quavavik.android.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DateSorter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.view.views.Common;
import com.quavavik.android.app.viewmodel.SearchJobResultsListViewModel;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * J3 search form, J4 results list and J6 job details, each from its start, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsFlowTest {

    /**
     * These are positions in the country and state spinners; the tests also send them as the ID
     * extras, and in Canada's list position 7 is ON.
     */
    private static final int CANADA = 0;
    private static final int UNITED_STATES = 1;
    private static final int ONTARIO = 7;

    /**
     * Static because the server is started once for the class in startServer and stopped in
     * stopServer.
     */
    private static StubServer server;
    private static String serverUrl;
    private Context context;

    /** The stub data with its dates moved to fall into every date group, whatever today is. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The path is relative to the working directory the tests run in.
        File source = new File("stubs/server/data");
        File dir = Files.createTempDirectory("search-jobs").toFile();
        // deleteOnExit deletes in reverse order of registration, so the directory is registered
        // first and its three files after it; the files then go before the directory.
        dir.deleteOnExit();
        for (String name : new String[]{"offices.tsv", "server.properties", "jobs.tsv"}) {
            new File(dir, name).deleteOnExit();
        }
        // jobs.tsv is not copied, because it is written below with new dates.
        for (String name : new String[]{"offices.tsv", "server.properties"}) {
            Files.copy(new File(source, name).toPath(), new File(dir, name).toPath());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        // Rows take these offsets in turn, so the sixth dated row, row 5, is posted today again.
        int[] daysAgo = {0, 1, 3, 15, 60};
        List<String> lines = new ArrayList<>();
        int dateColumn = -1;
        int row = 0;
        for (String line : Files.readAllLines(new File(source, "jobs.tsv").toPath(), StandardCharsets.UTF_8)) {
            // A limit of -1 keeps trailing empty cells, so the joined line keeps every column.
            String[] cells = line.split("\t", -1);
            // Lines with fewer than two cells and comment lines are kept as they are and do not
            // advance row.
            if (cells.length < 2 || line.startsWith("#")) {
                lines.add(line);
                continue;
            }
            // The first other line is taken as the header: indexOf finds date_posted in it, and
            // that line is kept unchanged.
            if (dateColumn >= 0) {
                Calendar noon = Calendar.getInstance();
                noon.set(Calendar.HOUR_OF_DAY, 12);
                noon.set(Calendar.MINUTE, 0);
                // Noon keeps each time well inside its day, and the seconds make rows on the same
                // day differ; for example, row 3 is posted at 12:00:03.
                noon.set(Calendar.SECOND, row % 60);
                // The post-increment uses the current row and then advances it; for example, row 7
                // gets daysAgo[7 % 5], which is 3 days back.
                noon.add(Calendar.DAY_OF_YEAR, -daysAgo[row++ % daysAgo.length]);
                cells[dateColumn] = format.format(noon.getTime());
                line = String.join("\t", cells);
            } else {
                dateColumn = Arrays.asList(cells).indexOf("date_posted");
            }
            lines.add(line);
        }
        Files.write(new File(dir, "jobs.tsv").toPath(), lines, StandardCharsets.UTF_8);
        server = new StubServer(dir);
        // The value start(0) returns is used as the port in the URL.
        serverUrl = "http://127.0.0.1:" + server.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StubServerSupport.pointAppAtServer(context, serverUrl);
        // the results list keeps its last results in a static field
        Field results = SearchJobResultsListViewModel.class.getDeclaredField("mFilteredResults");
        results.setAccessible(true);
        // Setting the static field to null through the class needs no instance.
        results.set(null, null);
    }

    // region J3 search form

    @Test
    public void countryChoiceSwapsStatesAndSearchSendsTheCodesShown() {
        SearchJobsActivity form = openForm(new Intent(context, SearchJobsActivity.class));
        Spinner country = form.findViewById(R.id.spinnerCountry);
        Spinner state = form.findViewById(R.id.spinnerState);
        // The form opens with the United States selected, and that country's state list has
        // Arizona at position 1.
        assertEquals("United States", country.getSelectedItem());
        assertEquals("Arizona", state.getAdapter().getItem(1));

        select(country, CANADA);
        // Choosing Canada replaces the state list; position 1 now holds a two-letter code.
        assertEquals("AB", state.getAdapter().getItem(1));
        select(state, ONTARIO);
        ((TextView) form.findViewById(R.id.textKeywords)).setText("java developer");
        form.findViewById(R.id.buttonSearch).performClick();

        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(SearchJobResultsListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("CA", search.getStringExtra("EXTRA_COUNTRY"));
        assertEquals("ON", search.getStringExtra("EXTRA_STATE"));
        assertEquals("java developer", search.getStringExtra("EXTRA_KEYWORDS"));
        assertEquals(CANADA, search.getIntExtra("EXTRA_COUNTRY_ID", -1));
        assertEquals(ONTARIO, search.getIntExtra("EXTRA_STATE_ID", -1));
    }

    // endregion

    // region J4 results list

    @Test
    public void resultsComeInDateGroupsNewestFirstAndLoadMoreFetchesTheNextPage() throws Exception {
        SearchJobResultsListActivity list = openResults(search("", UNITED_STATES, 0));
        DateSorter sorter = new DateSorter(context);
        SimpleDateFormat shown = new SimpleDateFormat("MMM dd, yyyy");
        // The adapter is null until results arrive, so it is read only after openResults has
        // waited.
        ExpandableListAdapter adapter = list.binding.list.getExpandableListAdapter();
        // DateSorter has five groups, and the rewritten dates put rows in each of them.
        assertEquals(5, adapter.getGroupCount());
        long previous = Long.MAX_VALUE;
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            assertEquals(sorter.getLabel(group), ((Map<?, ?>) adapter.getGroup(group)).get("CategoryTitle"));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // The shown date has no time, so it parses to local midnight; adding 12 hours
                // moves it to noon, the time the stub data uses, so getIndex places it on the same
                // day.
                long day = shown.parse((String) ((Map<?, ?>) adapter.getChild(group, child)).get("Date")).getTime();
                assertEquals(group, sorter.getIndex(day + 12 * 3600 * 1000L));
                // previous starts at Long.MAX_VALUE so the first row passes; the check runs across
                // groups as well, so the whole list must be newest first.
                assertTrue(day <= previous);
                previous = day;
            }
        }
        // 22 jobs in the United States, 20 a page
        assertEquals(20, rowCount(list));
        // scrolled to the end, where the footer is
        list.binding.list.setSelection(list.binding.list.getCount() - 1);
        settle();
        View loadMore = list.binding.list.findViewById(R.id.loadMoreButtonFooter);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        // the first try fails: the same page comes with the next one
        StubServerSupport.pointAppAtServer(context, StubServerSupport.closedServerUrl());
        loadMore.performClick();
        StubServerSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.SearchJobResultsListActivity_ConnectionError),
                ShadowToast.getTextOfLatestToast());
        // The button stays visible after the failure, so the same page can be asked for again.
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        StubServerSupport.pointAppAtServer(context, serverUrl);
        loadMore.performClick();
        // 22 rows is the 20 already shown plus the 2 from the second page.
        StubServerSupport.waitUntil(() -> rowCount(list) == 22);
        list.binding.list.setSelection(list.binding.list.getCount() - 1);
        // The footer is scrolled back into view, and the button hides once every job has loaded.
        StubServerSupport.waitUntil(() -> loadMore.getVisibility() == View.GONE);

        Toolbar toolbar = list.findViewById(R.id.jobresultstoolbar);
        StubServerSupport.waitUntil(() -> toolbar.getMenu().findItem(R.id.menuMap) != null);
        toolbar.getMenu().performIdentifierAction(R.id.menuMap, 0);
        Intent map = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchJobResultsBaseMapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries every loaded result, not only the first page.
        assertEquals(22, map.getParcelableArrayExtra("EXTRA_RESULTS").length);
    }

    @Test
    public void emptySearchAndEmptyFilterShowTheirOwnTexts() {
        // The keyword zzzz matches no job, so the list shows its empty-results text.
        SearchJobResultsListActivity none = openResults(search("zzzz", UNITED_STATES, 0));
        assertEquals(View.VISIBLE, none.binding.textEmptyResults.getVisibility());
        assertEquals(context.getString(R.string.SearchJobResultsListActivity_EmptyResults),
                none.binding.textEmptyResults.getText().toString());

        SearchJobResultsListActivity list = openResults(search("engineer", UNITED_STATES, 0));
        int all = rowCount(list);
        // another screen opened meanwhile leaves the list's rows its own
        openForm(new Intent(context, SearchJobsActivity.class));
        list.binding.textFilter.setText("houston");
        StubServerSupport.waitUntil(() -> rowCount(list) == 1);
        // The child view's context must be the list activity itself, not the form that was opened
        // afterward.
        assertSame(list, list.binding.list.getExpandableListAdapter()
                .getChildView(0, 0, false, null, list.binding.list).getContext());
        assertEquals("Process Engineer",
                ((Map<?, ?>) list.binding.list.getExpandableListAdapter().getChild(0, 0)).get("JobTitle"));
        list.binding.textFilter.setText("zzzz");
        StubServerSupport.waitUntil(() -> list.binding.textEmptyResults.getVisibility() == View.VISIBLE);
        // An empty filter result uses its own text, which differs from the one shown when the
        // search itself found nothing.
        assertEquals(context.getString(R.string.SearchJobResultsListActivity_EmptyResults_filter),
                list.binding.textEmptyResults.getText().toString());
        list.binding.textFilter.setText("");
        StubServerSupport.waitUntil(() -> list.binding.textEmptyResults.getVisibility() == View.GONE);
        // Clearing the filter brings back every row the search returned.
        assertEquals(all, rowCount(list));
    }

    @Test
    public void filterTypedAndClearedAfterTheSearchFailedLeavesTheListEmpty() throws Exception {
        Intent search = search("", UNITED_STATES, 0);
        StubServerSupport.pointAppAtServer(context, StubServerSupport.closedServerUrl());
        SearchJobResultsListActivity list =
                Robolectric.buildActivity(SearchJobResultsListActivity.class, search).setup().get();
        // The filter is typed and cleared before the failed request reports back.
        list.binding.textFilter.setText("java");
        list.binding.textFilter.setText("");
        StubServerSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the failure the cleared filter leaves no rows.
        assertEquals(0, rowCount(list));
    }

    @Test
    public void handedInResultsPostedOnTheSameDaysSortNewestFirst() {
        // 32 jobs posted on three days, in an order whose sort throws when equal dates never compare equal
        Random days = new Random(1);
        long today = System.currentTimeMillis();
        SearchJobResultsListItem[] results = new SearchJobResultsListItem[32];
        for (int i = 0; i < results.length; i++) {
            // nextInt(3) gives 0 to 2 whole days back from now; for example, 2 gives a date 48
            // hours earlier.
            Date posted = new Date(today - days.nextInt(3) * 24 * 3600 * 1000L);
            results[i] = new SearchJobResultsListItem("Prairie Software", "Job " + i, "Toronto, ON", posted,
                    new SimpleDateFormat("MMM dd, yyyy").format(posted), "", "", 43.6, -79.4, "J" + i);
        }
        // The results are handed in as extras, so the list does not need the server for them.
        Intent handedIn = new Intent(context, SearchJobResultsListActivity.class)
                .putExtra(SearchJobResultsListViewModel.EXTRA_RESULTS, results)
                .putExtra(SearchJobResultsListViewModel.EXTRA_FILTER_TEXT, "");
        SearchJobResultsListActivity list =
                Robolectric.buildActivity(SearchJobResultsListActivity.class, handedIn).setup().get();
        list.binding.textFilter.setText("prairie");
        // Every item's company is Prairie Software, so the filter keeps all 32 rows.
        StubServerSupport.waitUntil(() -> rowCount(list) == 32);
        // Today, yesterday and two days ago fall into three DateSorter groups: today, yesterday
        // and the last seven days.
        assertEquals(3, list.binding.list.getExpandableListAdapter().getGroupCount());
    }

    // endregion

    // region J6 job details

    @Test
    public void internalJobShowsItsDetailsAndApplyReturnLinkOpensTheFilledForm() throws Exception {
        JobDetailsNativeActivity details = openDetails("java 5+", CANADA, ONTARIO);
        assertEquals("Java Developer", details.binding.idJobTitle.getText().toString());
        // The value fields carry a leading space after their labels.
        assertEquals(" Prairie Software", details.binding.idCompanyValue.getText().toString());
        assertEquals(" Toronto, ON", details.binding.idLocationValue.getText().toString());
        assertEquals(" $55-65/hr", details.binding.idRateValue.getText().toString());
        assertEquals("Dana Whitfield", details.binding.idContactName.getText().toString());
        assertEquals("Tel: 416-555-0142", details.binding.idContactTel.getText().toString());
        assertTrue(details.binding.idDescription.getText().toString().startsWith("Build and maintain"));

        // a tap on the e-mail link opens it
        TextView email = details.binding.idContactEmail;
        // A down event and then an up event at 2,2 make a tap inside the link's text.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            email.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, 2, 0));
        }
        Intent mail = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:dana.whitfield@quavavik.example", mail.getDataString());

        Uri apply = apply(details);
        // The apply path ends with the job's id.
        assertEquals("/jobs/apply/J3A1001", apply.getPath());
        // The return parameter holds an intent in intent-URI form, which parseUri turns back into
        // an Intent.
        Intent back = Intent.parseUri(apply.getQueryParameter("return"), Intent.URI_INTENT_SCHEME);
        assertEquals(SearchJobsActivity.class.getName(),
                context.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        SearchJobsActivity form = openForm(back);
        assertEquals("java 5+", ((TextView) form.findViewById(R.id.textKeywords)).getText().toString());
        assertEquals("Canada", ((Spinner) form.findViewById(R.id.spinnerCountry)).getSelectedItem());
        // For Canada the state spinner's items are codes, so the selected item is ON.
        assertEquals("ON", ((Spinner) form.findViewById(R.id.spinnerState)).getSelectedItem());
    }

    @Test
    public void externalJobAppliesOnItsOwnSiteAndShareByEmailStartsTheMail() {
        JobDetailsNativeActivity details = openDetails("bluewater", CANADA, 0);
        // The external job hides the contact block.
        assertEquals(View.GONE, details.binding.idRelativeContactInfo.getVisibility());
        assertEquals("https://careers.bluewater-bank.example/apply/BA-2291", apply(details).toString());

        Toolbar toolbar = details.findViewById(R.id.jobdetailstoolbar);
        toolbar.getMenu().performIdentifierAction(R.id.shareJob, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.email).performClick();
        Intent mail = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // MailTo.parse splits the mailto data string so its body can be checked.
        String body = MailTo.parse(mail.getDataString()).getBody();
        assertTrue(body, body.contains("Business Analyst")
                && body.contains("https://www.staffing-portal.example/jobs/job/J3A1003"));
        // Calling shareViaEmail directly checks that the recipient lands in the mailto's to field.
        Common.shareViaEmail(details, "friend@quavavik.example", "A job", "Look");
        assertEquals("friend@quavavik.example",
                MailTo.parse(shadowOf(details).getNextStartedActivity().getDataString()).getTo());
    }

    // endregion

    private SearchJobsActivity openForm(Intent intent) {
        SearchJobsActivity form = Robolectric.buildActivity(SearchJobsActivity.class, intent).setup().get();
        // Settling lets the spinners fill before anything is selected.
        settle();
        return form;
    }

    /** Fills in the search form as a person would; returns the intent its Search button starts. */
    private Intent search(String keywords, int country, int state) {
        SearchJobsActivity form = openForm(new Intent(context, SearchJobsActivity.class));
        select(form.findViewById(R.id.spinnerCountry), country);
        select(form.findViewById(R.id.spinnerState), state);
        ((TextView) form.findViewById(R.id.textKeywords)).setText(keywords);
        form.findViewById(R.id.buttonSearch).performClick();
        // Robolectric only records the start, so the intent is returned for the caller to build
        // the list.
        return shadowOf(form).getNextStartedActivity();
    }

    private SearchJobResultsListActivity openResults(Intent search) {
        SearchJobResultsListActivity list =
                Robolectric.buildActivity(SearchJobResultsListActivity.class, search).setup().get();
        // An empty search never produces rows, so the empty text visible also ends the wait.
        StubServerSupport.waitUntil(() -> rowCount(list) > 0
                || list.binding.textEmptyResults.getVisibility() == View.VISIBLE);
        return list;
    }

    /** Searches, taps the first row of the results and opens the screen the row starts. */
    private JobDetailsNativeActivity openDetails(String keywords, int country, int state) {
        SearchJobResultsListActivity list = openResults(search(keywords, country, state));
        ExpandableListView rows = list.binding.list;
        // Group 0, child 0 is turned into a flat list position, which counts the group's header
        // row.
        int position = rows.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        // Scrolling there first makes sure the row has a view, and getChildAt then needs its index
        // relative to the first visible position.
        rows.setSelection(position);
        settle();
        View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
        String title = ((TextView) row.findViewById(R.id.textJobTitle)).getText().toString();
        rows.performItemClick(row, position, rows.getItemIdAtPosition(position));

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(JobDetailsNativeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("EXTRA_JOB_TITLE"));
        JobDetailsNativeActivity details =
                Robolectric.buildActivity(JobDetailsNativeActivity.class, intent).setup().get();
        // The details are treated as loaded once the Apply button is enabled.
        StubServerSupport.waitUntil(() -> details.binding.idJobApplyButton.isEnabled());
        settle();
        return details;
    }

    private Uri apply(JobDetailsNativeActivity details) {
        details.binding.idJobApplyButton.performClick();
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertNotNull(browser.getData());
        return browser.getData();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
        // The assertion makes sure the selection held after the looper ran.
        assertEquals(position, spinner.getSelectedItemPosition());
    }

    private static void settle() {
        // The main looper is paused in Robolectric, so idleFor advances its clock by 100 ms and
        // runs whatever became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int rowCount(SearchJobResultsListActivity list) {
        ExpandableListAdapter adapter = list.binding.list.getExpandableListAdapter();
        int count = 0;
        // A null adapter, before any results, counts as zero; only child rows are counted, not the
        // group headers.
        for (int group = 0; adapter != null && group < adapter.getGroupCount(); group++) {
            count += adapter.getChildrenCount(group);
        }
        return count;
    }
}
