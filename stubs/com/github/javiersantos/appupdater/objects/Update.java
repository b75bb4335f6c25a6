// Stand-in for the AppUpdater's update info: the latest version name.
package com.github.javiersantos.appupdater.objects;

public class Update {

    public final String latestVersion;

    public Update(String latestVersion) {
        this.latestVersion = latestVersion;
    }
}
