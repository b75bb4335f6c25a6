package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder that names a session to the browser: sent when the session is opened and again as
 * the session extra of the launch intent.
 */
public class SessionCallback extends Binder implements IInterface {
    public final CustomTabsSessionHolder holder;

    public SessionCallback(CustomTabsSessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
