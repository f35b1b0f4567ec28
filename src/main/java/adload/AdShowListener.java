package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.sellefen.collagic.MyApp;

import ads.AdError;

/** Follows the app-open ad on screen: once it is gone the ad is dropped and the next one is loaded. */
public final class d extends FullScreenContentCallback {
    public final MyApp app;

    public d(MyApp app) {
        this.app = app;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        app.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        app.interstitialAd = null;
        app.isAdLoaded = false;
        app.isShowingAd = false;
        app.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        app.interstitialAd = null;
        app.isAdLoaded = false;
        app.isShowingAd = false;
        app.loadAd();
    }
}
