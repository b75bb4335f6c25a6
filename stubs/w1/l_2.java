// Stand-in for Volley's toolbox entry point: makes the queue; also holds the privacy link that the
// categories response gives.
package w1;

import android.content.Context;

import v1.p_2;

public class l_2 {

    public static String a;

    public static p_2 b(Context context) {
        return new p_2();
    }
}
