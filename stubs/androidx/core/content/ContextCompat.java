// Stand-in for the support library's ContextCompat: the colour lookup.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
