package app.analytics;

import app.collect.EventSet;

/**
 * The measurement SDK's internal events, which EventForwarder's full-details path leaves out.
 */
public final class EventFilter {
    public static final EventSet allowedEvents = new EventSet("_in", "_xa", "_xu", "_aq", "_aa", "_ai",
            "_ac", "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout",
            "_exp_expire");

    private EventFilter() {
    }
}
