/*
 * Appends one timestamped line per message to a file in the app's private files directory, opening
 * and closing the file for each line so the line is flushed before the call returns. It can also
 * hand the whole file's text to an app that takes an ACTION_SEND mail intent. Writing and the read
 * for mail lock the same instance, so the copy never catches a line halfway through being written.
 */
package com.quavavik.android.app.util.log;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to a file in the app's files directory and can send that file's text by
 * e-mail.
 */
public class AndroidFileLogger extends Logger {

    private static final String LOG_TAG = "AndroidFileLogger";
    private static final String LOG_FILE_NAME = "quavavik.log";

    private final Context context;
    private final File logFile;

    public AndroidFileLogger(Context context) {
        // Only the application context is kept, so the logger can outlive the activity that
        // created it.
        this.context = context.getApplicationContext();
        this.logFile = new File(this.context.getFilesDir(), LOG_FILE_NAME);
    }

    @Override
    protected synchronized void log(LogLevel level, String tag, String msg) {
        // Locale.US keeps the digits of the timestamp ASCII whatever the device locale; each line
        // is the time, the level name, the tag, a colon and the message.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try {
            // The true flag opens the file in append mode, so lines from earlier runs are kept.
            FileWriter writer = new FileWriter(logFile, true);
            writer.write(time + " " + level + " " + tag + ": " + msg + "\n");
            writer.close();
        } catch (IOException e) {
            // A failed write goes only to logcat and not back through Logger, which would call
            // this method again.
            Log.e(LOG_TAG, "Unable to write the log file", e);
        }
    }

    /**
     * Starts an e-mail intent whose text is the log written so far. It is started from the
     * application context, so it runs in a new task.
     */
    public void emailLogs() {
        StringBuilder logText = new StringBuilder();
        synchronized (this) {
            try {
                if (logFile.exists()) {
                    // Reads line by line and adds a newline after each, so a last line without one
                    // gains one.
                    BufferedReader reader = new BufferedReader(new FileReader(logFile));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        logText.append(line).append('\n');
                    }
                    reader.close();
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, "Unable to read the log file", e);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Quavavik app logs");
        intent.putExtra(Intent.EXTRA_TEXT, logText.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
