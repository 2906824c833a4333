package com.quavavik.android.app.service;

import com.quavavik.android.app.service.handlers.JobDetailsHandler;
import com.quavavik.android.app.service.http.HttpHelperRequest;
import com.quavavik.android.app.service.http.HttpHelperResponse;

/**
 * One job's details: the request and the parse of its reply.
 */
public interface JobDetailsHtmlService {

    HttpHelperRequest getHttpRequest(String link);

    void parseResponse(HttpHelperResponse response, String url, String returnLink, JobDetailsHandler resultHandler);
}
