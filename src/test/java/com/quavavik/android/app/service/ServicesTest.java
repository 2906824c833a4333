/*
 * Exercises the service facade against the shared stub server under Robolectric. Search paging and
 * result order, reuse and renewal of the stored access token, and the ways errors reach onError or
 * a toast are each checked. Before each test, the app is pointed at the server and the facade
 * singleton is dropped, so getInstance builds a fresh facade for the test application.
 * Asynchronous callbacks are awaited by running the main looper until a result field is set.
 */
package com.quavavik.android.app.service;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.quavavik.android.app.R;
import com.quavavik.android.app.StubServerSupport;
import com.quavavik.android.app.data.entities.OAuthModel;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.service.handlers.AuthTokenResponseHandler;
import com.quavavik.android.app.service.handlers.SearchJobResultsHandler;
import com.quavavik.android.app.service.impl.ServiceFacadeImpl;
import com.quavavik.android.app.view.JobDetailsNativeActivity;
import com.quavavik.android.app.view.SearchJobResultsListActivity;
import com.quavavik.android.app.viewmodel.BaseViewModel;
import com.quavavik.android.app.viewmodel.SearchJobResultsListViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The service layer against the stub server: paging, the access token cache, errors.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private Application app;
    private SharedPreferences prefs;
    private ServiceFacade facade;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("prefs", 0);
        StubServerSupport.pointAppAtServer(app, StubServerSupport.startServer());
        // Sets BaseViewModel's static context to the test application before any screen is built.
        BaseViewModel.context = app;
        // Must follow pointAppAtServer, which clears the singleton field, so that this call
        // creates a facade that uses the new server address.
        facade = ServiceFacadeImpl.getInstance(app);
    }

    @Test
    public void searchPagesComeNewestFirstAndOnlyTheLastPageSaysNoMore() {
        String token = newToken();
        // The same token serves both pages; page numbers start at 1.
        Page first = search(token, "", "", "", 1);
        Page second = search(token, "", "", "", 2);
        assertTrue(first.more);
        assertFalse(second.more);

        List<SearchJobResultsListItem> all = new ArrayList<>(first.items);
        all.addAll(second.items);
        Set<String> dids = new HashSet<>();
        for (int i = 0; i < all.size(); i++) {
            SearchJobResultsListItem item = all.get(i);
            assertTrue("each job once: " + item.getDid(), dids.add(item.getDid()));
            assertNotNull(item.getJobDateString());
            assertTrue(item.getLatitude() != 0.0 && item.getLongitude() != 0.0);
            if (i > 0) {
                // Newest first: each job's date may equal the previous date but may never be after
                // it.
                assertFalse(item.getJobDate().after(all.get(i - 1).getJobDate()));
            }
        }

        // keywords, country and state reach the server through the SERVER_URL redirect
        Page texas = search(token, "engineer", "US", "TX", 1);
        assertFalse(texas.more);
        assertFalse(texas.items.isEmpty());
        // The filtered search must return fewer jobs than the number of distinct jobs across the
        // two unfiltered pages.
        assertTrue(texas.items.size() < dids.size());
        for (SearchJobResultsListItem item : texas.items) {
            assertTrue(item.getJobAddress(), item.getJobAddress().endsWith(", TX"));
        }
    }

    @Test
    public void aStoredUnexpiredTokenIsReusedAndAnExpiredOneIsFetchedAnew() throws Exception {
        String token = newToken();
        // The token expires 600000 ms, or 10 minutes, from now, so it should be reused as stored.
        storeToken(token, System.currentTimeMillis() + 600000);
        openResultsList();
        assertEquals(token, prefs.getString("ACCESS_TOKEN", null));

        // An expiry 1 s in the past should make the list fetch a new token and store it.
        storeToken(token, System.currentTimeMillis() - 1000);
        openResultsList();
        assertNotEquals(token, prefs.getString("ACCESS_TOKEN", null));
        // EXPIRES_AT is stored as a string of epoch milliseconds; the default of "0" makes a
        // missing value fail the check.
        assertTrue(Long.parseLong(prefs.getString("EXPIRES_AT", "0")) > System.currentTimeMillis());
    }

    @Test
    public void serverErrorsReachOnError() throws Exception {
        // a token the server never issued: the search is refused (401)
        storeToken("not-issued", System.currentTimeMillis() + 600000);
        // The list screen searches with the stored token, and the refusal shows up as the
        // connection error toast.
        startResultsList();
        StubServerSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.SearchJobResultsListActivity_ConnectionError),
                ShadowToast.getTextOfLatestToast());

        // an unknown job: the details screen reports it
        ShadowToast.reset();
        Intent details = new Intent(app, JobDetailsNativeActivity.class).putExtra("EXTRA_ID", "NO-SUCH-JOB");
        Robolectric.buildActivity(JobDetailsNativeActivity.class, details).setup();
        StubServerSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.ConnectionError_message), ShadowToast.getTextOfLatestToast());

        // no server at all: the token request fails
        StubServerSupport.pointAppAtServer(app, StubServerSupport.closedServerUrl());
        // A one-element array lets the anonymous handler store the message the lambda below reads.
        final String[] error = new String[1];
        ServiceFacadeImpl.getInstance(app).getAccessToken(new AuthTokenResponseHandler() {
            @Override
            public void onSuccess(OAuthModel oAuth) {
                fail("token without a server");
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        });
        // Passes only when onError is called; waitUntil fails the test after about 10 s.
        StubServerSupport.waitUntil(() -> error[0] != null);
    }

    private String newToken() {
        final OAuthModel[] got = new OAuthModel[1];
        facade.getAccessToken(new AuthTokenResponseHandler() {
            @Override
            public void onSuccess(OAuthModel oAuth) {
                got[0] = oAuth;
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
        StubServerSupport.waitUntil(() -> got[0] != null);
        // The new token must stay valid for more than 60000 ms, or one minute.
        assertTrue(got[0].getExpiresAt() > System.currentTimeMillis() + 60000);
        return got[0].getAuthorization();
    }

    private void storeToken(String token, long expiresAt) {
        // commit writes the values synchronously, so a screen built right after this reads them.
        prefs.edit().putString("ACCESS_TOKEN", token).putString("EXPIRES_AT", String.valueOf(expiresAt)).commit();
    }

    private SearchJobResultsListActivity startResultsList() {
        Intent intent = new Intent(app, SearchJobResultsListActivity.class)
                .putExtra("EXTRA_COUNTRY", "US").putExtra("EXTRA_STATE", "").putExtra("EXTRA_KEYWORDS", "");
        return Robolectric.buildActivity(SearchJobResultsListActivity.class, intent).setup().get();
    }

    /** Opens the results list and waits for its first page. */
    private void openResultsList() throws Exception {
        // the list keeps the last results in a static field: clear it, or they show at once
        Field results = SearchJobResultsListViewModel.class.getDeclaredField("mFilteredResults");
        results.setAccessible(true);
        // Setting the static field to null removes the results left by an earlier screen.
        results.set(null, null);
        final ExpandableListView list = startResultsList().returnExpandableListView();
        StubServerSupport.waitUntil(() -> {
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            // A group count above zero means the first page has been shown.
            return adapter != null && adapter.getGroupCount() > 0;
        });
        // No toast means no error was reported.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private Page search(String token, String keywords, String country, String state, int page) {
        Page result = new Page();
        // The Page doubles as the result handler; null goes in the fourth argument, followed by
        // the page number and a first visible index of 0.
        facade.sendStartSearch(token, keywords, country, state, null, page, 0, result);
        // items becomes non-null only in onSuccess; onError fails the test instead.
        StubServerSupport.waitUntil(() -> result.items != null);
        return result;
    }

    /**
     * Keeps the one result of a single search callback.
     */
    private static class Page implements SearchJobResultsHandler {
        List<SearchJobResultsListItem> items;
        boolean more;

        @Override
        public void onSuccess(List<SearchJobResultsListItem> searchResults, boolean notLastPage,
                              int firstVisibleItemIndex) {
            items = searchResults;
            more = notLastPage;
        }

        @Override
        public void onError(String exceptionMessage) {
            fail(exceptionMessage);
        }
    }
}
