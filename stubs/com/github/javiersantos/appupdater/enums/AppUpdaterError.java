// Stand-in for the AppUpdater's error kind.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    CHECK_FAILED
}
