/*
 * Stand-in for one measurement SDK flag (measurement is not served here): a() gives the override
 * loaded by FlagStore, read as the type of the default, or the default when there is none.
 */
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    public final String name;
    public final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object a() {
        String value = FlagStore.INSTANCE.override(name);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.parseBoolean(value);
        }
        if (defaultValue instanceof Long) {
            return Long.parseLong(value);
        }
        return value;
    }
}
