package adload;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.sellefen.collagic.MyApp;

import com.google.android.gms.ads.AdError;

/** Follows the app-open ad on screen: once it is gone the ad is dropped and the next one is loaded. */
public final class AdShowListener extends FullScreenContentCallback {
    public final MyApp app;

    public AdShowListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        app.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        app.appOpenAd = null;
        app.isAdLoaded = false;
        app.isShowingAd = false;
        app.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        app.appOpenAd = null;
        app.isAdLoaded = false;
        app.isShowingAd = false;
        app.loadAd();
    }
}
