// Stand-in for Google Mobile Ads' flag registry (play-services-ads is not served). a(Context) loads the flag
// values; ya allows initialising off the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.AdsClientConfig;

public final class F7 {
    public static final AdsFlag ya = new AdsFlag("init_off_calling_thread", Boolean.FALSE);

    private F7() {
    }

    public static void a(Context context) {
        AdsClientConfig.instance.flags.load(context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE).getAll());
    }
}
