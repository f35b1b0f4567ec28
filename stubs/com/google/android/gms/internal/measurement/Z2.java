/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.Z2.<field>.
 */
package com.google.android.gms.internal.measurement;

/**
 * Overrides for the flags with a 0L default are parsed as longs, while an override for c0 stays
 * text.
 */
public final class Z2 {
    public static final MeasurementFlag p = new MeasurementFlag("measurement.Z2.p", 0L);
    public static final MeasurementFlag c0 = new MeasurementFlag("measurement.Z2.c0", "");
    public static final MeasurementFlag b = new MeasurementFlag("measurement.Z2.b", 0L);
    public static final MeasurementFlag P = new MeasurementFlag("measurement.Z2.P", 0L);
    public static final MeasurementFlag F = new MeasurementFlag("measurement.Z2.F", 0L);
    public static final MeasurementFlag C = new MeasurementFlag("measurement.Z2.C", 0L);
}
