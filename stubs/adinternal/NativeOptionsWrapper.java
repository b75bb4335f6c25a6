// Stand-in for the AdMob wrapper of native ad options.
package adinternal;

import nativead.NativeAdOptions;

public class NativeOptionsWrapper {
    public NativeOptionsWrapper(NativeAdOptions options) {
    }
}
