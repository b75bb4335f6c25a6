// Stand-in for the networking library's hostname patterns: tells IP literals from host names.
package netutil;

import java.util.regex.Pattern;

public final class HostnamePatterns {
    /**
     * An IPv4 literal (a.b.c.d) or an IPv6 literal (hex groups with colons, "::" and an optional
     * IPv4 tail).
     */
    public static final Pattern ipAddressPattern = Pattern.compile(
            "\\d{1,3}(\\.\\d{1,3}){3}|([0-9a-fA-F]{0,4}:){2,7}([0-9a-fA-F]{0,4}|\\d{1,3}(\\.\\d{1,3}){3})");
}
