// Stand-in for the instance-id helper: there are no Play services here, so a token is never had.
package z4;

import android.content.Context;

import java.io.IOException;

public class a_2 {

    public static a_2 a(Context context, Object options) {
        return new a_2();
    }

    public String a(String senderId, String scope, Object extras) throws IOException {
        throw new IOException("No Play services");
    }
}
