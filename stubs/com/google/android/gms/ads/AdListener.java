// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): a banner or native ad that
// failed to load. Does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
