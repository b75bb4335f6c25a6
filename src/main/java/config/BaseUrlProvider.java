package config;

/**
 * Gives the URL of one server role. The key names the role and is used as it is, as the first
 * path segment under the server's base URL.
 */
public class BaseUrlProvider {

    /**
     * The server's base URL, from the system property api.base.url; the default is a server on
     * this machine.
     */
    public static String getBaseUrl(String key) {
        return System.getProperty("api.base.url", "http://127.0.0.1:8790/") + key + "/";
    }
}
