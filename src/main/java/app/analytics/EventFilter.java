package app.analytics;

import app.collect.EventSet;
import app.measurement.EventNames;

/**
 * Events that EventForwarder's name path already reports (every name of the short-name table);
 * its full-details path leaves them out.
 */
public final class EventFilter {
    public static final EventSet allowedEvents = new EventSet(EventNames.sourceNames);

    private EventFilter() {
    }
}
