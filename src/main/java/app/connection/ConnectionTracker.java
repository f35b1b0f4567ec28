/*
 * Wraps Context.bindService and unbindService so that ordinary ServiceConnection objects are
 * recorded in one shared process-wide map while they are bound. An entry is removed again when
 * binding fails, throws, or is undone. Binding first refuses any target whose application info carries
 * the flag checked below. It then either binds directly (NonTrackedConnection) or registers the
 * connection before binding. On API 29 and later, when an executor is given, the executor-taking
 * bindService overload is used; unbindService swallows the exceptions a stale unbind raises and
 * always drops the map entry afterwards.
 */
package app.connection;

import app.common.NonTrackedConnection;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Monitor that guards the one-time creation of instance in getInstance.
     */
    public static final Object LOCK = new Object();
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed tracker to other threads.
     */
    public static volatile ConnectionTracker instance = null;
    /**
     * Raw map whose key and value are the same ServiceConnection, so a lookup by a connection
     * returns the object that was actually bound. It is concurrent so that putIfAbsent and the
     * conditional remove work when binds and unbinds come from different threads.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    /**
     * The second null check inside the lock stops two racing threads from each creating a tracker.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        // Reads the volatile field once, so the null check and the return see the same object.
        ConnectionTracker tracker = instance;
        Preconditions.checkNotNull(tracker);
        return tracker;
    }

    /**
     * Returns true only when the platform reports a successful bind. It returns false without
     * binding when the target package carries the checked flag. serviceName is used only in the
     * duplicate-binding warning.
     */
    public final boolean bindService(Context context, String serviceName,
                                     Intent intent, ServiceConnection connection,
                                     int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // result is not used
            "com.google.android.gms".equals(packageName);
            // If the package is not installed, NameNotFoundException is ignored and the bind is
            // still attempted, so the platform decides the outcome.
            try {
                // 0x200000: the target package is in the STOPPED state
                if ((0x200000 & Wrappers.packageManager(context)
                        .getApplicationInfo(packageName, 0).flags) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // NonTrackedConnection instances bypass the map entirely, so unbindService later also goes
        // straight to the platform for them.
        if ((connection instanceof NonTrackedConnection)) {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || (executor == null)) {
                return context
                        .bindService(intent, connection, flags);
            }
            return context
                    .bindService(intent, flags, executor, connection);
        }
        ConcurrentHashMap connectionMap = connections;
        // The warning fires only when an equal but not identical object is already stored. Binding
        // the very same instance again is silent and keeps the existing entry.
        ServiceConnection existing = (ServiceConnection) connectionMap
                .putIfAbsent(connection, connection);
        if ((existing != null) && (connection != existing)) {
            Log.w("ConnectionTracker",
                    String.format(
                            "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                            new Object[]{connection, serviceName, intent
                                    .getAction()}));
        }
        boolean bound;
        try {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || (executor == null)) {
                bound = context
                        .bindService(intent, connection, flags);
            } else {
                bound = context
                        .bindService(intent, flags, executor, connection);
            }
        } catch (Throwable e) {
            // Undoes the registration before rethrowing so that a failed bind leaves no stale
            // entry; remove(key, value) removes the entry only while it still maps to this
            // connection.
            connectionMap.remove(connection, connection);
            throw e;
        }
        // A false result means the platform made no connection, so the entry is dropped and false
        // is returned.
        if (!bound) {
            connectionMap.remove(connection, connection);
            return false;
        }
        return bound;
    }

    /**
     * For a tracked connection, the object stored in the map is unbound rather than the argument.
     */
    public final void unbindService(Context context,
                                   ServiceConnection connection) {
        if ((!(connection instanceof NonTrackedConnection))
                && (connections.containsKey(connection))) {
            try {
                ServiceConnection tracked = (ServiceConnection) connections.get(connection);
                try {
                    // Exceptions from unbinding a connection the platform no longer knows are
                    // swallowed, so the finally block still clears the entry.
                    context.unbindService(tracked);
                } catch (IllegalArgumentException |
                         IllegalStateException |
                         NoSuchElementException e) {
                }
            } finally {
                // Runs even if unbinding throws something not caught above, so the map never keeps
                // a connection after an unbind attempt.
                connections.remove(connection);
            }
            return;
        }
        // Path for NonTrackedConnection instances and for connections that are not in the map:
        // they are unbound directly and the same exceptions are ignored.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException |
                 IllegalStateException |
                 NoSuchElementException e) {
        }
    }
}
