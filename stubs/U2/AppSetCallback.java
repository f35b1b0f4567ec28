/*
 * Stand-in for the app set ID callback binder of play-services-appset (not served here): the
 * service's answer (an app set ID) completes the task source.
 */
package U2;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetCallback extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    private final TaskCompletionSource<String> source;

    public AppSetCallback(TaskCompletionSource<String> source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        String id = data.readString();
        if (source != null) {
            source.trySetResult(id);
        }
        return true;
    }
}
