// Stand-in for the Glide entry point: a(context) and b(context) give the image loader.
package x1;

import android.content.Context;

public class b_2 {

    public static k_2 a(Context context) {
        return new k_2(null);
    }

    public static k_2 b(Context context) {
        return new k_2(null);
    }
}
