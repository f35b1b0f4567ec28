package app.measurement;

/**
 * Two parallel tables of event names: the short names events are logged under and the public names
 * they are reported as, by the same index.
 */
public final class EventNames {
    public static final String[] sourceNames = {
            "_ae", "_au", "_e", "_f", "_iap", "_nd", "_nf", "_no", "_nr", "_s", "_vs"
    };
    public static final String[] targetNames = {
            "app_exception", "app_update", "user_engagement", "first_open", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open",
            "notification_receive", "session_start", "screen_view"
    };

    private EventNames() {
    }

    /**
     * Returns the name at the index where name stands in from, or null when from does not hold it.
     */
    public static String translate(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
