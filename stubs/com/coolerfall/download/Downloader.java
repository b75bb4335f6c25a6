// Stand-in for the download manager's downloader: opens a request's URL.
package com.coolerfall.download;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface Downloader {

    /** The downloader that one request uses. */
    Downloader copy();

    HttpURLConnection open(Uri uri) throws IOException;
}
