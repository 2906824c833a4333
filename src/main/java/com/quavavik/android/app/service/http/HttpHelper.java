/*
 * Runs each request on a shared cached thread pool and posts the finished response back to the
 * main looper, so listeners may touch views. send reads the SERVER_URL override on the calling
 * thread before queuing, so a change to that preference affects only later sends. execute does not
 * throw: any failure, from a malformed URL to a timeout, is logged and stored in the response, and
 * the listener receives that response.
 */
package com.quavavik.android.app.service.http;

import android.os.Handler;
import android.os.Looper;

import com.quavavik.android.app.service.impl.PreferencesServiceImpl;
import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.util.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends every request of the app: off the main thread, the response then handed to its listener on
 * the main thread. When the SERVER_URL preference is set (e.g. "http://127.0.0.1:8089"), it takes
 * the place of each request URL's scheme, host and port; path and query stay.
 */
public class HttpHelper {

    private static final String LOG_TAG = "HttpHelper";

    public static final String SERVER_URL = "SERVER_URL";

    private static final int CONNECT_TIMEOUT_MILLIS = 15000;
    private static final int READ_TIMEOUT_MILLIS = 30000;

    /**
     * A cached pool reuses idle threads and makes a new one when all are busy, so concurrent
     * requests do not wait behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface ResponseListener {
        void onResponse(HttpHelperResponse response);
    }

    public static void send(final HttpHelperRequest request, final ResponseListener listener) {
        final String serverUrl = PreferencesServiceImpl.getInstance().getString(SERVER_URL, null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final HttpHelperResponse response = execute(request, serverUrl);
                // The listener runs on the main thread only after the worker has finished the
                // whole exchange.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(response);
                    }
                });
            }
        });
    }

    private static HttpHelperResponse execute(HttpHelperRequest request, String serverUrl) {
        HttpHelperResponse response = new HttpHelperResponse();
        HttpURLConnection connection = null;
        try {
            URL url = new URL(request.getUrl());
            // hasContent rejects null and blank values, so an unset or empty preference leaves the
            // request's own host in place.
            if (Utils.hasContent(serverUrl)) {
                URL server = new URL(serverUrl.trim());
                // getFile keeps path and query, so a request to /jobs?p=2 on any host is sent to
                // /jobs?p=2 on the override server. The port is -1 when the override names none,
                // which URL treats as the scheme's default port.
                url = new URL(server.getProtocol(), server.getHost(), server.getPort(), url.getFile());
            }
            Logger.d(LOG_TAG, request.getRequestMethod() + " " + url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            connection.setReadTimeout(READ_TIMEOUT_MILLIS);
            connection.setRequestMethod(request.getRequestMethod());
            if (request.getAdditionalHeaders() != null) {
                for (Map.Entry<String, String> header : request.getAdditionalHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.getBody() != null) {
                // setDoOutput must come before getOutputStream; the body is encoded as UTF-8 and
                // the stream closed before the status is read.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(request.getBody().getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode completes the exchange if it has not happened yet; isError then
            // picks the stream, since getInputStream throws on an error status while
            // getErrorStream gives the error body or null.
            response.setResponseCode(connection.getResponseCode());
            InputStream in = response.isError() ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                response.setResponseString(read(in));
            }
        } catch (Exception e) {
            Logger.e(LOG_TAG, e);
            response.setException(e);
        } finally {
            // disconnect runs in finally, so the connection is released whether the exchange
            // succeeded or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until -1 marks the end, then decodes the whole buffer at once
            // as UTF-8, so a multibyte character split across two chunks still decodes whole.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
