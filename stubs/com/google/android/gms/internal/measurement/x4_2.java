/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.x4_2.<field>.
 */
package com.google.android.gms.internal.measurement;

public final class x4_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.x4_2.a", false);
}
