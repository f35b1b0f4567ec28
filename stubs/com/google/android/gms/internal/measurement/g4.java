/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.g4.<field>.
 */
package com.google.android.gms.internal.measurement;

public final class g4 {
    public static final MeasurementFlag e = new MeasurementFlag("measurement.g4.e", false);
    public static final MeasurementFlag g = new MeasurementFlag("measurement.g4.g", false);
}
