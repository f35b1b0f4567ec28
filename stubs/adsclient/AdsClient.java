// Part of the Google Mobile Ads stand-in (play-services-ads is not served): the local client the settings
// manager talks to. It keeps the registered initialisation listeners and adapter provider and reports the
// end of initialisation to the listeners.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.Zl;

import java.util.ArrayList;
import java.util.List;

public final class AdsClient {
    public final Context context;
    private final List<Zl> listeners = new ArrayList<>();
    private Ka provider;
    private boolean initialized;

    AdsClient(Context context) {
        this.context = context;
    }

    public synchronized void registerListener(Zl listener) throws RemoteException {
        listeners.add(listener);
        if (initialized) {
            listener.onInitializationComplete();
        }
    }

    public synchronized void registerProvider(Ka provider) throws RemoteException {
        this.provider = provider;
    }

    synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        for (Zl listener : listeners) {
            listener.onInitializationComplete();
        }
    }
}
