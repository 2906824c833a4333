/*
 * Holds the four parts HttpHelper.execute reads: the URL, whose scheme, host and port a SERVER_URL
 * override can replace; the method name; optional headers, skipped when null; and an optional
 * body, written as UTF-8 only when not null.
 */
package com.quavavik.android.app.service.http;

import java.util.Map;

/**
 * One request for HttpHelper to send. The body, when set, is written as is.
 */
public class HttpHelperRequest {

    private String url;
    private String requestMethod;
    private Map<String, String> additionalHeaders;
    private String body;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public Map<String, String> getAdditionalHeaders() {
        return additionalHeaders;
    }

    public void setAdditionalHeaders(Map<String, String> additionalHeaders) {
        this.additionalHeaders = additionalHeaders;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
