// Stand-in for the support library's colour lookup (ContextCompat.getColor).
package z;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
