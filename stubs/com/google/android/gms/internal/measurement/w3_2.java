/*
 * Stand-in for measurement SDK flags (measurement is not served here), named measurement.w3_2.<field>.
 */
package com.google.android.gms.internal.measurement;

public final class w3_2 {
    public static final MeasurementFlag b = new MeasurementFlag("measurement.w3_2.b", false);
}
