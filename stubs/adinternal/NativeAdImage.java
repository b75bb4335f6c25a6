// Stand-in for an AdMob native ad image.
package adinternal;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public Drawable drawable;
}
