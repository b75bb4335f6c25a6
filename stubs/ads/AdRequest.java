// Stand-in for the AdMob ad request; its data is never read, since no ad ever fills.
package ads;

import android.os.Bundle;

public class AdRequest {
    /** The error code every load of this stand-in reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Bundle requestData = new Bundle();

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
