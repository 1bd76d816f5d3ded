package com.downloader;

/**
 * A small working replacement for the download library (not served): downloads a URL into a
 * file in a folder.
 */
public final class PRDownloader {
    private PRDownloader() {
    }

    /**
     * This works without any PRDownloader.initialize call; the library needs that call first.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static class DownloadRequestBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
