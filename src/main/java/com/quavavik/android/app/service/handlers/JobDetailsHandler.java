package com.quavavik.android.app.service.handlers;

import com.quavavik.android.app.data.entities.SearchJobDetailsJobEntity;

/**
 * Receives one job's details on the main thread.
 */
public interface JobDetailsHandler {

    void onSuccess(SearchJobDetailsJobEntity jobDetailsJobEntity);

    void onError(String errorMessage);
}
