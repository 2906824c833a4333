package com.quavavik.android.app.service.http;

/**
 * What came back for one request. It is an error when the request failed (exception set) or the
 * status is not 2xx; the response string then holds the error body, if any.
 */
public class HttpHelperResponse {

    private int responseCode;
    private String responseString;
    private Exception exception;

    public boolean isError() {
        return exception != null || responseCode < 200 || responseCode > 299;
    }

    public int getResponseCode() {
        return responseCode;
    }

    void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseString() {
        return responseString;
    }

    void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public Exception getException() {
        return exception;
    }

    void setException(Exception exception) {
        this.exception = exception;
    }
}
