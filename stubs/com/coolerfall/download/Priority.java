// Stand-in for the download manager's request priority.
package com.coolerfall.download;

public enum Priority {
    HIGH
}
