/*
 * Declares the three steps of a paged job search: building the request from an access token,
 * keywords, country code, state and page number; parsing its reply into a results handler along
 * with a list position; and narrowing a list of result items by a filter string.
 */
package com.quavavik.android.app.service;

import com.quavavik.android.app.model.SearchJobResultsListItem;
import com.quavavik.android.app.service.handlers.SearchJobResultsHandler;
import com.quavavik.android.app.service.http.HttpHelperRequest;
import com.quavavik.android.app.service.http.HttpHelperResponse;

import java.util.List;

/**
 * Paged job search: the request, the parse of its reply, and the filter over the results.
 */
public interface SearchJobService {

    HttpHelperRequest getHttpRequest(String accessToken, String keywords, String countryCode, String state,
                                     int pageNumber);

    void parseResponse(HttpHelperResponse response, SearchJobResultsHandler resultHandler,
                       int firstVisibleItemIndex);

    List<SearchJobResultsListItem> getFilteredResults(String filterString, List<SearchJobResultsListItem> input);
}
