/*
 * Stand-in for the measurement SDK's flag storage (measurement is not served here). get() loads the
 * flag overrides: every system property named measurement.<flag> sets that flag.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    private Map<String, String> overrides;

    public synchronized FlagStore get() {
        overrides = new HashMap<>();
        Properties properties = System.getProperties();
        for (String name : properties.stringPropertyNames()) {
            if (name.startsWith("measurement.")) {
                overrides.put(name, properties.getProperty(name));
            }
        }
        return this;
    }

    synchronized String override(String name) {
        return overrides == null ? null : overrides.get(name);
    }
}
