// Stand-in for the AdMob native ad implementation; never created, since nothing fills.
package adinternal;

import java.util.List;

import nativead.NativeAd;

public abstract class NativeAdImpl implements NativeAd {
    public List<NativeAdImage> images;
    public NativeAdImage icon;
}
