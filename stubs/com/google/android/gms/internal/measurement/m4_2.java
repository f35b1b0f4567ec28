/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.m4_2.<field>.
 */
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final MeasurementFlag b = new MeasurementFlag("measurement.m4_2.b", false);
}
