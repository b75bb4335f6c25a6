// Stand-in for the download manager's request state: PENDING while queued, else INVALID.
package com.coolerfall.download;

public enum DownloadState {
    INVALID,
    PENDING
}
