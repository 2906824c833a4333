/*
 * Keeps one lazily created facade that passes preference calls to PreferencesServiceImpl and
 * server calls to the search, job details and office services. Each send builds its request
 * through a service, hands it to HttpHelper, and has that same service parse the response into the
 * caller's handler once HttpHelper delivers it on the main thread. Only the access token request
 * is built and parsed here.
 */
package com.quavavik.android.app.service.impl;

import android.content.Context;
import android.net.Uri;

import com.quavavik.android.app.data.entities.OAuthModel;
import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.service.JobDetailsHtmlService;
import com.quavavik.android.app.service.OfficeLocationsService;
import com.quavavik.android.app.service.SearchJobService;
import com.quavavik.android.app.service.ServiceFacade;
import com.quavavik.android.app.service.handlers.AuthTokenResponseHandler;
import com.quavavik.android.app.service.handlers.JobDetailsHandler;
import com.quavavik.android.app.service.handlers.OfficeLocationsResultHandler;
import com.quavavik.android.app.service.handlers.SearchJobResultsHandler;
import com.quavavik.android.app.service.http.HttpHelper;
import com.quavavik.android.app.service.http.HttpHelperRequest;
import com.quavavik.android.app.service.http.HttpHelperResponse;
import com.quavavik.android.app.util.log.Logger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the view models to the services. The services find their context through
 * BaseViewModel.context, so the one given here is not kept.
 */
public class ServiceFacadeImpl implements ServiceFacade {

    private static final String LOG_TAG = "ServiceFacadeImpl";

    /**
     * The access token endpoint, on the host of SearchJobServiceImpl.SEARCH_URL (client credentials grant).
     */
    static final String TOKEN_PATH = "/oauth/token";
    static final String CLIENT_ID = "YOUR_CLIENT_ID";
    static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * Created on the first getInstance call and shared after that; the context argument never
     * reaches it.
     */
    private static ServiceFacade serviceFacade = null;

    public static ServiceFacade getInstance(Context context) {
        if (serviceFacade == null) {
            serviceFacade = new ServiceFacadeImpl();
        }
        return serviceFacade;
    }

    @Override
    public String getStringPreference(String preferenceName, String defaultValue) {
        return PreferencesServiceImpl.getInstance().getString(preferenceName, defaultValue);
    }

    @Override
    public void setStringPreference(String preferenceName, String value) {
        PreferencesServiceImpl.getInstance().setString(preferenceName, value);
    }

    @Override
    public boolean getBooleanPreference(String preferenceName, boolean defaultValue) {
        return PreferencesServiceImpl.getInstance().getBoolean(preferenceName, defaultValue);
    }

    @Override
    public void setBooleanPreference(String preferenceName, boolean value) {
        PreferencesServiceImpl.getInstance().setBoolean(preferenceName, value);
    }

    /**
     * On success the model holds the token in authorization and its expiry in epoch millis.
     */
    @Override
    public void getAccessToken(final AuthTokenResponseHandler handler) {
        // The model is filled in two steps: the client credentials now, and the token and expiry
        // later in the response callback, which writes to this same captured object.
        final OAuthModel oAuth = new OAuthModel();
        oAuth.setClientID(CLIENT_ID);
        oAuth.setSecretToken(CLIENT_SECRET);

        // Only the scheme and authority of the search URL are kept, so the token endpoint is on
        // the same host and port, with the search path and query dropped.
        Uri searchUri = Uri.parse(SearchJobServiceImpl.SEARCH_URL);
        HttpHelperRequest request = new HttpHelperRequest();
        request.setUrl(searchUri.getScheme() + "://" + searchUri.getEncodedAuthority() + TOKEN_PATH);
        request.setRequestMethod("POST");
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept", "application/json");
        request.setAdditionalHeaders(headers);
        // Form-encoded body; Uri.encode escapes the credentials, so characters such as & or =
        // inside them cannot split the fields.
        request.setBody("grant_type=client_credentials&client_id=" + Uri.encode(oAuth.getClientID())
                + "&client_secret=" + Uri.encode(oAuth.getSecretToken()));

        HttpHelper.send(request, new HttpHelper.ResponseListener() {
            @Override
            public void onResponse(HttpHelperResponse response) {
                // isError covers both a thrown exception and a non-2xx status; the message then
                // holds the code, which stays 0 when no status was read, and the exception, which
                // is null for a plain error status.
                if (response.isError()) {
                    handler.onError("Error getting access token: " + response.getResponseCode() + ", "
                            + response.getException());
                    return;
                }
                try {
                    // A missing body, malformed JSON, a missing field or a wrong type all go to
                    // onError, and onSuccess is then not called.
                    JSONObject json = new JSONObject(response.getResponseString());
                    oAuth.setAuthorization(json.getString("access_token"));
                    // expires_in is in seconds; e.g. 3600 sets the expiry 3,600,000 ms after the
                    // reply was handled, measured on this device's clock.
                    oAuth.setExpiresAt(System.currentTimeMillis() + json.getLong("expires_in") * 1000);
                } catch (Exception e) {
                    Logger.e(LOG_TAG, e);
                    handler.onError("Error reading access token: " + e);
                    return;
                }
                // Reached only after both the token and the expiry are set.
                handler.onSuccess(oAuth);
            }
        });
    }

    /**
     * The search request takes no zip code, so zip is not sent.
     */
    @Override
    public void sendStartSearch(String accessToken, String keywords, String countryCode, String state, String zip,
                                int pageNumber, final int firstVisibleItemIndex,
                                final SearchJobResultsHandler handler) {
        // The service is fetched once, so the same instance builds the request and parses its
        // reply.
        final SearchJobService service = SearchJobServiceImpl.getInstance();
        // zip is dropped here, and firstVisibleItemIndex is not sent; it is held by the callback
        // and passed back to the handler unchanged.
        HttpHelper.send(service.getHttpRequest(accessToken, keywords, countryCode, state, pageNumber),
                new HttpHelper.ResponseListener() {
                    @Override
                    public void onResponse(HttpHelperResponse response) {
                        service.parseResponse(response, handler, firstVisibleItemIndex);
                    }
                });
    }

    @Override
    public List<SearchJobResultsListItem> getFilteredResults(String filterString,
                                                             List<SearchJobResultsListItem> input) {
        // Runs on the calling thread and returns at once.
        return SearchJobServiceImpl.getInstance().getFilteredResults(filterString, input);
    }

    @Override
    public void sendGetJobDetailsHtml(final String url, final String returnLink, final JobDetailsHandler handler) {
        final JobDetailsHtmlService service = JobDetailsHtmlServiceImpl.getInstance();
        HttpHelper.send(service.getHttpRequest(url), new HttpHelper.ResponseListener() {
            @Override
            public void onResponse(HttpHelperResponse response) {
                // The request is built from url alone; url and returnLink go to the parser
                // together with the response.
                service.parseResponse(response, url, returnLink, handler);
            }
        });
    }

    @Override
    public void sendOfficeLocationsSearch(final OfficeLocationsResultHandler handler) {
        final OfficeLocationsService service = OfficeLocationsServiceImpl.getInstance();
        HttpHelper.send(service.getHttpRequest(), new HttpHelper.ResponseListener() {
            @Override
            public void onResponse(HttpHelperResponse response) {
                service.parseResponse(response, handler);
            }
        });
    }
}
