/*
 * Maps each of the four log levels to the matching android.util.Log call, passing the tag and
 * message unchanged.
 */
package com.quavavik.android.app.util.log;

import android.util.Log;

/**
 * Writes log lines to the Android console (logcat).
 */
public class AndroidConsoleLogger extends Logger {

    @Override
    protected void log(LogLevel level, String tag, String msg) {
        // Level filtering happens in Logger before this method is called.
        switch (level) {
            case VERBOSE:
                Log.v(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
        }
    }
}
