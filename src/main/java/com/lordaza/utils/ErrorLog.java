/*
 * Builds log lines for failed requests: start or stopLoadingAndStart opens a builder with a
 * prefix, and log or logError appends the error message and writes the line.
 */
package com.lordaza.utils;

import android.util.Log;

/**
 * The app's log helpers for failed requests: the line started in the builder ends with the
 * error's message.
 */
public final class ErrorLog {

    public static void log(Throwable error, StringBuilder line, String tag) {
        Tools.log(tag, line.append(error.getMessage()).toString());
    }

    public static void logError(Throwable error, StringBuilder line, String tag) {
        // Passing the throwable to Log.e adds its stack trace. Both methods append to the caller's
        // builder, so reusing one builder makes the line grow.
        Log.e(tag, line.append(error.getMessage()).toString(), error);
    }

    // Hides the loader and starts the log line.
    public static StringBuilder stopLoadingAndStart(Tools tools, String prefix) {
        tools.stopLoading();
        return start(prefix);
    }

    // Starts a log line.
    public static StringBuilder start(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
