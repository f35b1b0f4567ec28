// Stand-in for Google Mobile Ads' initialisation-thread flags (play-services-ads is not served): a initialises
// on the background pool, b on the single secondary thread.
package com.google.android.gms.internal.ads;

public final class d8 {
    public static final AdsFlag a = new AdsFlag("init_on_bg_thread", Boolean.TRUE);
    public static final AdsFlag b = new AdsFlag("init_on_single_bg_thread", Boolean.FALSE);

    private d8() {
    }
}
