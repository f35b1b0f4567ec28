/*
 * Stand-in for a measurement SDK flag holder (measurement is not served here): t loads the flags
 * before one of them is read.
 */
package com.google.android.gms.internal.measurement;

public final class M3_2 {
    public static final FlagStore t = FlagStore.INSTANCE;
}
