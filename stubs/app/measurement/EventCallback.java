/*
 * Stand-in for the measurement SDK's event listener interface (analytics is not served here):
 * called once for each logged event with its timestamp, parameters, origin and name.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(long timestampInMillis, Bundle params, String origin, String name);
}
