// Part of the Google Mobile Ads stand-in (play-services-ads is not served): the local client the settings
// manager talks to. It keeps the registered initialisation listeners and reports the end of initialisation
// to them; it has no mediation adapters, so a registered adapter provider is not kept.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.Zl;

import java.util.ArrayList;
import java.util.List;

public final class AdsClient {
    private final List<Zl> listeners = new ArrayList<>();
    private boolean initialized;

    AdsClient() {
    }

    public synchronized void registerListener(Zl listener) throws RemoteException {
        listeners.add(listener);
        if (initialized) {
            listener.onInitializationComplete();
        }
    }

    public synchronized void registerProvider(Ka provider) throws RemoteException {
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
