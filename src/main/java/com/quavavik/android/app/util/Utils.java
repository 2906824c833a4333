/*
 * Static helpers for the debug flag, blank-string checks and hiding the soft keyboard.
 */
package com.quavavik.android.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    /**
     * Stays false until setDebugMode is called.
     */
    private static boolean debugMode = false;

    /**
     * Debug mode follows the debuggable flag of the app's own ApplicationInfo.
     */
    public static void setDebugMode(Context context) {
        debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean hasContent(String value) {
        // trim makes a string of only whitespace count as empty, so null, "" and "  " all give
        // false.
        return value != null && value.trim().length() > 0;
    }

    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token; flag 0 hides the keyboard whether it was shown
        // explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
