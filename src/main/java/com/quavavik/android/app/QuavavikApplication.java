/*
 * Sets up process-wide services when the app starts. Multidex is installed as the base context
 * attaches. onCreate then stores the application context for view models, sets debug mode, starts
 * Crashlytics, puts a logging crash handler in front of the existing one, and registers loggers.
 * Debug mode decides whether a verbose file logger joins the verbose console logger, which is
 * always added.
 */
package com.quavavik.android.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.quavavik.android.app.util.Utils;
import com.quavavik.android.app.util.log.AndroidConsoleLogger;
import com.quavavik.android.app.util.log.AndroidFileLogger;
import com.quavavik.android.app.util.log.Logger;
import com.quavavik.android.app.viewmodel.BaseViewModel;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

public class QuavavikApplication extends Application {

    /**
     * Return the application context stored on the view model base class.
     *
     * @return The application context
     */
    public static Context getContext() {
        return BaseViewModel.context;
    }

    @Override
    public void onCreate() {
        BaseViewModel.context = getApplicationContext();
        Utils.setDebugMode(this);

        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

        // The handler is captured after Fabric.with, so the delegate is whatever handler was in
        // place at that point. The new handler logs the thread and the exception, then passes both
        // on to it.
        final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Logger.e("UNCAUGHT EXCEPTION", thread.toString());
                Logger.e("UNCAUGHT EXCEPTION", ex);
                handler.uncaughtException(thread, ex);
            }
        });

        if (Utils.isDebugMode()) {
            Logger.addLogger(new AndroidFileLogger(this));
            // get(0) always finds the file logger added on the line above.
            Logger fileLogger = Logger.getLoggersByClass(AndroidFileLogger.class).get(0);
            fileLogger.setLogLevel(Logger.LogLevel.VERBOSE);
        }
        Logger.addLogger(new AndroidConsoleLogger());
        Logger consoleLogger = Logger.getLoggersByClass(AndroidConsoleLogger.class).get(0);
        consoleLogger.setLogLevel(Logger.LogLevel.VERBOSE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
