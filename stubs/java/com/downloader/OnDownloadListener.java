package com.downloader;

/**
 * Part of the download library's replacement: told when a download ends.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
