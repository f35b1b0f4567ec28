/*
 * Stand-in for the app set ID service of play-services-appset (not served here). remote answers the
 * IAppSetService request ViewHelper.requestAppSetId writes (interface token, 1, an empty parameter
 * object, the callback binder): it sends the callback this app's app set ID, a random UUID made on
 * the first request and kept in the app's private preferences.
 */
package U2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.UUID;

public final class AppSetService {
    static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";

    public final IBinder remote;

    public AppSetService(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
        remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                if (data.readInt() != 0) {
                    // The request parameters: an object with no fields.
                    data.setDataPosition(SafeParcelReader.validateObjectHeader(data));
                }
                IBinder callback = data.readStrongBinder();
                String id = preferences.getString("id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    preferences.edit().putString("id", id).apply();
                }
                Parcel result = Parcel.obtain();
                try {
                    result.writeInterfaceToken(AppSetCallback.DESCRIPTOR);
                    result.writeString(id);
                    callback.transact(1, result, null, IBinder.FLAG_ONEWAY);
                } finally {
                    result.recycle();
                }
                reply.writeNoException();
                return true;
            }
        };
    }
}
