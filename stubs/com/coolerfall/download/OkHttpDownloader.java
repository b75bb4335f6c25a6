// Stand-in for the download manager's OkHttp downloader; it opens the URL with HttpURLConnection.
package com.coolerfall.download;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;

public class OkHttpDownloader implements Downloader {

    public OkHttpDownloader(OkHttpClient client) {
    }

    @Override
    public Downloader copy() {
        return this;
    }

    @Override
    public HttpURLConnection open(Uri uri) throws IOException {
        return (HttpURLConnection) new URL(uri.toString()).openConnection();
    }
}
