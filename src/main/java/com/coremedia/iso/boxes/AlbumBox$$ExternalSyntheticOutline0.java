package com.coremedia.iso.boxes;

import android.util.Log;

import com.lordaza.utils.Tools;

/**
 * The app's own log helpers for failed requests: the line started in the builder ends with the
 * error's message.
 */
public final class AlbumBox$$ExternalSyntheticOutline0 {

    public static void m(Throwable error, StringBuilder line, String tag) {
        Tools.log(tag, line.append(error.getMessage()).toString());
    }

    public static void m$1(Throwable error, StringBuilder line, String tag) {
        Log.e(tag, line.append(error.getMessage()).toString(), error);
    }

    // Hides the loader and starts the log line.
    public static StringBuilder m(Tools tools, String prefix) {
        tools.stopLoading();
        return new StringBuilder().append(prefix);
    }
}
