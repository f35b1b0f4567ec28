/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.l3_2.<field>.
 */
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.l3_2.a", false);
}
