/*
 * Stand-in for Crashlytics' analytics event logger interface (firebase-crashlytics is not served
 * here): called with each Crashlytics event's bundle.
 */
package a3;

import android.os.Bundle;

public interface EventLogger {
    void onCrashlyticsEvent(Bundle dimensions);
}
