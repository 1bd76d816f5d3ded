package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the download library's replacement: one download, on its own thread, that reports its
 * start, progress and end on the main thread. A failed download leaves no file behind.
 */
public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    // Downloads here are never paused or cancelled; the listeners are kept for the caller.
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        // Ids here count up from 1 for each call; PRDownloader derives a download's id from its
        // URL, folder and file name.
        int id = IDS.incrementAndGet();
        new Thread(() -> {
            if (onStartOrResumeListener != null) MAIN.post(onStartOrResumeListener::onStartOrResume);
            File file = new File(dirPath, fileName);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
                long total = connection.getContentLengthLong();
                new File(dirPath).mkdirs();
                // The bytes go straight into the target file and each start begins again from
                // zero; PRDownloader writes a temporary file that it can resume from.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        Progress progress = new Progress(done, total);
                        if (onProgressListener != null) MAIN.post(() -> onProgressListener.onProgress(progress));
                    }
                }
                MAIN.post(listener::onDownloadComplete);
            } catch (IOException e) {
                file.delete();
                MAIN.post(() -> listener.onError(new Error(e.getMessage())));
            }
        }, "download-" + id).start();
        return id;
    }
}
