package adload;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.d6;
import com.sellefen.collagic.MyApp;

import com.google.android.gms.ads.LoadAdError;
import adsutil.AdsLog;

/** Keeps the loaded app-open ad on the application, or marks that none is loaded. */
public final class AdLoadListener extends AdLoadCallback<d6> {
    public final MyApp app;

    public AdLoadListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onAdLoaded(d6 ad) {
        app.appOpenAd = ad;
        app.isAdLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        app.isAdLoaded = false;
        AdsLog.log("App open ad failed to load: " + error.getMessage());
    }
}
