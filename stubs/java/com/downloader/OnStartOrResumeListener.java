package com.downloader;

/**
 * Part of the download library's replacement (the library is not served).
 */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
