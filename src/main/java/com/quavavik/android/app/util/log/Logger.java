/*
 * Keeps a process-wide list of loggers; the static d, i and e calls hand each message to every
 * registered logger whose threshold it meets. The list is copy-on-write, so logging can iterate
 * over it while another thread adds a logger.
 */
package com.quavavik.android.app.util.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static entry point for logging, and the base class of the loggers it sends each line to. A
 * logger writes only lines at or above its own level.
 */
public abstract class Logger {

    public enum LogLevel {
        VERBOSE, DEBUG, INFO, ERROR
    }

    private static final List<Logger> loggers = new CopyOnWriteArrayList<>();

    /**
     * The VERBOSE default lets every level through until setLogLevel raises it.
     */
    private LogLevel logLevel = LogLevel.VERBOSE;

    public static void addLogger(Logger logger) {
        loggers.add(logger);
    }

    public static List<Logger> getLoggersByClass(Class<? extends Logger> loggerClass) {
        List<Logger> result = new ArrayList<>();
        for (Logger logger : loggers) {
            if (loggerClass.isInstance(logger)) {
                result.add(logger);
            }
        }
        return result;
    }

    public static void d(String tag, String msg) {
        logToAll(LogLevel.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        logToAll(LogLevel.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        logToAll(LogLevel.ERROR, tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        // The throwable is sent as its full stack trace text.
        logToAll(LogLevel.ERROR, tag, Log.getStackTraceString(tr));
    }

    private static void logToAll(LogLevel level, String tag, String msg) {
        for (Logger logger : loggers) {
            // Compares enum order; e.g. a logger set to INFO takes INFO and ERROR lines but skips
            // DEBUG.
            if (level.compareTo(logger.logLevel) >= 0) {
                logger.log(level, tag, msg);
            }
        }
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    protected abstract void log(LogLevel level, String tag, String msg);
}
