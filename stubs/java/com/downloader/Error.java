package com.downloader;

/**
 * Part of the download library's replacement: why a download failed.
 */
public class Error {
    /**
     * Only the message is kept here; PRDownloader's Error also tells server errors from connection
     * errors.
     */
    private final String serverErrorMessage;

    Error(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
