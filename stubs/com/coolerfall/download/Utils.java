// Stand-in for the download manager's helper that picks the downloader when OkHttp is absent.
package com.coolerfall.download;

public class Utils {

    public static Downloader createDefaultDownloader() {
        return new OkHttpDownloader(null);
    }
}
