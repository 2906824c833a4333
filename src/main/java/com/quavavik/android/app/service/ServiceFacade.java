/*
 * Hides the preference store and the separate request services behind one set of calls. Calls that
 * reach a server return nothing and answer only through the handler they are given, while
 * preference reads and result filtering return their value directly.
 */
package com.quavavik.android.app.service;

import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.service.handlers.AuthTokenResponseHandler;
import com.quavavik.android.app.service.handlers.JobDetailsHandler;
import com.quavavik.android.app.service.handlers.OfficeLocationsResultHandler;
import com.quavavik.android.app.service.handlers.SearchJobResultsHandler;

import java.util.List;

/**
 * The one door from the view models to preferences and servers. Requests answer through their
 * handler on the main thread.
 */
public interface ServiceFacade {

    String getStringPreference(String preferenceName, String defaultValue);

    void setStringPreference(String preferenceName, String value);

    boolean getBooleanPreference(String preferenceName, boolean defaultValue);

    void setBooleanPreference(String preferenceName, boolean value);

    void getAccessToken(AuthTokenResponseHandler handler);

    /**
     * zip is part of the signature, but ServiceFacadeImpl leaves it out of the request it builds.
     */
    void sendStartSearch(String accessToken, String keywords, String countryCode, String state, String zip,
                         int pageNumber, int firstVisibleItemIndex, SearchJobResultsHandler handler);

    /**
     * Works on a list the caller already holds; no request is made.
     */
    List<SearchJobResultsListItem> getFilteredResults(String filterString, List<SearchJobResultsListItem> input);

    void sendGetJobDetailsHtml(String url, String returnLink, JobDetailsHandler handler);

    void sendOfficeLocationsSearch(OfficeLocationsResultHandler handler);
}
