package com.downloader;

/**
 * Part of the download library's replacement: told how far a download has come.
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
