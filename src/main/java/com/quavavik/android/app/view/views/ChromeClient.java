package com.quavavik.android.app.view.views;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the web view screen; it keeps the platform's handling of the page's browser
 * events.
 */
public class ChromeClient extends WebChromeClient {

    /**
     * @param activity the screen that holds the web view
     */
    @SuppressWarnings("unused")
    public ChromeClient(Activity activity) {
    }
}
