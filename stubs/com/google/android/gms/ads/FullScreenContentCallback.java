// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served): events of a
// full-screen ad while it is on screen.
package com.google.android.gms.ads;


public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
