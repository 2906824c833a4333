package com.quavavik.android.app.service;

import com.quavavik.android.app.service.handlers.OfficeLocationsResultHandler;
import com.quavavik.android.app.service.http.HttpHelperRequest;
import com.quavavik.android.app.service.http.HttpHelperResponse;

/**
 * The office list: the request and the parse of its reply.
 */
public interface OfficeLocationsService {

    HttpHelperRequest getHttpRequest();

    void parseResponse(HttpHelperResponse response, OfficeLocationsResultHandler resultHandler);
}
