package com.downloader;

/**
 * Part of the download library's replacement: bytes so far, and in all (-1 when not known).
 */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
