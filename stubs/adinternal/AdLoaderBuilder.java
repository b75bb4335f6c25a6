// Stand-in for the AdMob native ad loader builder: keeps the event listener for the failure call.
package adinternal;

import ads.AdEventListener;
import android.os.RemoteException;

public class AdLoaderBuilder {
    public AdEventListener eventListener;

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
    }

    public void setNativeOptions(NativeOptionsWrapper options) throws RemoteException {
    }

    public void setAdEventListener(AdEventListenerWrapper listener) throws RemoteException {
        eventListener = listener.listener;
    }

    public AdLoaderBuilder build() throws RemoteException {
        return this;
    }
}
