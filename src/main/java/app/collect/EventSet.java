/*
 * Lookups are exact, case-sensitive matches, and duplicate names collapse into one entry.
 */
package app.collect;

import java.util.Arrays;
import java.util.HashSet;

/**
 * A fixed set of event names.
 */
public final class EventSet {
    private final HashSet<String> names;

    /**
     * No arguments give an empty set.
     */
    public EventSet(String... names) {
        this.names = new HashSet<>(Arrays.asList(names));
    }

    public boolean contains(String name) {
        return names.contains(name);
    }
}
