package com.quavavik.android.app.service.handlers;

import com.quavavik.android.app.model.SearchJobResultsListItem;

import java.util.List;

/**
 * Receives one page of search results on the main thread.
 */
public interface SearchJobResultsHandler {

    /**
     * @param notLastPage true while more pages remain
     */
    void onSuccess(List<SearchJobResultsListItem> searchResults, boolean notLastPage, int firstVisibleItemIndex);

    void onError(String exceptionMessage);
}
