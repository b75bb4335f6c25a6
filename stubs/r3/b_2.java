// Stand-in for the AppUpdater: its check (f) reads the latest version name from the API server.
package r3;

import android.content.Context;
import android.content.pm.PackageManager;

import config.BaseUrlProvider;

public class b_2 {

    public final Context a;
    public b_3 b;
    /** Answers the latest version name as text. */
    public final String d = BaseUrlProvider.getBaseUrl("version");
    /** The installed version name. */
    public final String e;
    public e_2 f;

    public b_2(Context context) {
        a = context;
        String installed = null;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        e = installed;
    }

    public interface b_3 {

        /** The latest version, and whether it differs from the installed one. */
        void a(u3.a_2 update, Boolean updateAvailable);

        void a(s3.a_2 error);
    }
}
