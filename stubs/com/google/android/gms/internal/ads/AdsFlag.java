// Part of the Google Mobile Ads stand-in (play-services-ads is not served): one named SDK flag with its
// default; s() reads its current value.
package com.google.android.gms.internal.ads;

import adsclient.AdsClientConfig;

public final class AdsFlag {
    public final String name;
    public final Object defaultValue;

    public AdsFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object s() {
        return AdsClientConfig.instance.flags.a(this);
    }
}
