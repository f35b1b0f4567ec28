/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.f3_2.<field>.
 */
package com.google.android.gms.internal.measurement;

public final class f3_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.f3_2.a", false);
}
