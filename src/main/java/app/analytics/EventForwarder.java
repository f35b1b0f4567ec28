/*
 * Adapts an EventCallback to one of two targets chosen by the constructor's type argument. Type 0
 * forwards the names of selected events to an M1_2. Any other type forwards the full event details
 * through a DrawingCallback's measurementService. Each forwarded event becomes a fresh Bundle
 * passed to z with code 2 or 3 respectively.
 */
package app.analytics;

import app.listener.DrawingCallback;

import app.collect.EventSet;

import app.measurement.EventCallback;
import app.measurement.EventNames;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.HashSet;

public final class EventForwarder implements EventCallback {
    /**
     * Picks the branch in onEvent: 0 selects the M1_2 path and every other value the
     * DrawingCallback path.
     */
    public final int type;
    /**
     * Must be an M1_2 when type is 0 and a DrawingCallback otherwise, or the cast in onEvent
     * throws ClassCastException.
     */
    public final Object target;

    public EventForwarder(Object obj, int type) {
        this.type = type;
        target = obj;
    }

    @Override
    public final void onEvent(long l, Bundle bundle, String origin, String eventName) {
        Object obj = target;
        switch (this.type) {
            case 0:
                M1_2 m1 = (M1_2) obj;

                // Only event names contained in the set m1.t are forwarded; all others are
                // dropped.
                if (((HashSet) m1.t).contains(eventName)) {
                    Bundle bundle1 = new Bundle();
                    EventSet events = EventFilter.allowedEvents;
                    // A null translation means the name has no mapping between the two name
                    // tables, so the original name is sent unchanged.
                    String name = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames);

                    if (name == null) {
                        name = eventName;
                    }

                    bundle1.putString("events", name);
                    ((M1_2) m1.u).z(2, bundle1);
                }
                return;
            default:
                DrawingCallback drawingCallback = (DrawingCallback) obj;
                // Drops events with no origin and events listed in EventFilter.allowedEvents; only
                // the remaining events are sent with their name, timestamp and params.
                if (origin == null || EventFilter.allowedEvents.contains(eventName)) {
                    return;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("name", eventName);
                bundle1.putLong("timestampInMillis", l);
                bundle1.putBundle("params", bundle);
                ((M1_2) drawingCallback.measurementService).z(3, bundle1);
        }
    }
}
