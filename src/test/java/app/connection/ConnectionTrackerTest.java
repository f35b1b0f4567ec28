/*
 * Checks how ConnectionTracker keeps track of service bindings, using Robolectric's shadow
 * Application. A bind that the platform refuses returns false and leaves no entry in the tracker.
 * A bind aimed at a package flagged as stopped also returns false, and no platform bind happens. A
 * successful bind keeps the ServiceConnection in the tracker's connections map until unbindService
 * removes it and passes it on to the platform unbind.
 */
package app.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectionTracker tracker = ConnectionTracker.getInstance();
    /**
     * The callbacks do nothing, because the tests only check whether the tracker and the shadow
     * record this object.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) { }
        @Override public void onServiceDisconnected(ComponentName name) { }
    };

    @Test
    public void bindTracksConnectionUntilUnboundAndFailedBindLeavesNoEntry() {
        // Declaring the action unbindable makes the shadow's platform bind return false for the
        // first intent, so the tracker must not keep the connection.
        shadowOf(app).declareActionUnbindable("app.test.REFUSED");
        assertFalse(tracker.bindService(app, "svc", new Intent("app.test.REFUSED").setPackage("app"), connection, 1, null));
        assertFalse(tracker.connections.containsKey(connection));

        // An action that is not declared unbindable binds in the shadow, so this call succeeds and
        // the connection is recorded.
        assertTrue(tracker.bindService(app, "svc", new Intent("app.test.BIND").setPackage("app"), connection, 1, null));
        assertTrue(tracker.connections.containsKey(connection));
        tracker.unbindService(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        // Shows that unbindService reached the platform unbind and did more than remove the map
        // entry.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
    }

    @Test
    public void stoppedPackageIsNotBound() {
        PackageInfo info = new PackageInfo();
        info.packageName = "app.test.stopped";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // FLAG_STOPPED on the installed package is the condition under test, and the component
        // intent below names this same package.
        info.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(info);

        Intent intent = new Intent().setComponent(new ComponentName(info.packageName, "app.test.Service"));
        assertFalse(tracker.bindService(app, "svc", intent, connection, 1, null));
        // An empty bound list shows that the refusal came before any platform bind call.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
