/*
 * Stand-in for the analytics connector's listener registration (firebase-analytics is not served
 * here): it holds the measurement service (an M1_2 host) that events are sent to.
 */
package app.listener;

public class AnalyticsListenerRegistration {
    public Object measurementService;
}
