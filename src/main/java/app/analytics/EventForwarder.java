/*
 * Adapts an EventCallback to one of two targets chosen by the constructor's type argument. Type 0
 * forwards the names of selected events to an M1_2. Any other type forwards the full event details
 * through an AnalyticsListenerRegistration's measurementService. Each forwarded event becomes a fresh Bundle
 * passed to z with code 2 or 3 respectively.
 */
package app.analytics;

import app.listener.AnalyticsListenerRegistration;

import app.measurement.EventCallback;
import app.measurement.EventNames;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.HashSet;

public final class EventForwarder implements EventCallback {
    /**
     * Picks the branch in onEvent: 0 selects the M1_2 path and every other value the
     * AnalyticsListenerRegistration path.
     */
    public final int type;
    /**
     * Must be an M1_2 when type is 0 and an AnalyticsListenerRegistration otherwise, or the cast in onEvent
     * throws ClassCastException.
     */
    public final Object target;

    public EventForwarder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String eventName) {
        switch (this.type) {
            case 0:
                M1_2 listenerHost = (M1_2) target;

                // Only event names contained in the set listenerHost.t are forwarded; all others are
                // dropped.
                if (((HashSet) listenerHost.t).contains(eventName)) {
                    Bundle message = new Bundle();
                    // A null translation means the name has no mapping between the two name
                    // tables, so the original name is sent unchanged.
                    String name = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames);

                    if (name == null) {
                        name = eventName;
                    }

                    message.putString("events", name);
                    ((M1_2) listenerHost.u).z(2, message);
                }
                return;
            default:
                AnalyticsListenerRegistration registration = (AnalyticsListenerRegistration) target;
                // Drops events with no origin and events listed in EventFilter.allowedEvents; only
                // the remaining events are sent with their name, timestamp and params.
                if (origin == null || EventFilter.allowedEvents.contains(eventName)) {
                    return;
                }

                Bundle message = new Bundle();
                message.putString("name", eventName);
                message.putLong("timestampInMillis", timestampMillis);
                message.putBundle("params", params);
                ((M1_2) registration.measurementService).z(3, message);
        }
    }
}
