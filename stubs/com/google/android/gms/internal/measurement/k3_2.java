/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.k3_2.<field>.
 */
package com.google.android.gms.internal.measurement;

public final class k3_2 {
    public static final MeasurementFlag c = new MeasurementFlag("measurement.k3_2.c", false);
    public static final MeasurementFlag b = new MeasurementFlag("measurement.k3_2.b", false);
}
