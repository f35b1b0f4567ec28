package app.common;

import android.content.ServiceConnection;

/**
 * Marks a ServiceConnection that ConnectionTracker binds and unbinds directly, without recording it.
 */
public interface NonTrackedConnection extends ServiceConnection {
}
