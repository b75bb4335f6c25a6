// Stand-in for the custom-tabs library's launch request: the URL to open and whether to open a
// tab once the browser's service is connected.
package core;

import app.customtabs.CustomTabServiceConnection;

public abstract class CustomTabsLaunchRequest extends CustomTabServiceConnection {
    public final String url;
    public final boolean launchTab;

    public CustomTabsLaunchRequest(String url, boolean launchTab) {
        this.url = url;
        this.launchTab = launchTab;
    }
}
