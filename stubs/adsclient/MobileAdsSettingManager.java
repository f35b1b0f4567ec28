// Stand-in for Google Mobile Ads' MobileAds settings manager (play-services-ads is not served). It owns the
// local ads client and the one-time SDK initialisation; the app drives the locks and flags itself.
package adsclient;

import android.content.Context;

import options.RequestOptions;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsClient client;
    /** The request configuration applied to every ad request. */
    public final RequestOptions configuration = new RequestOptions(0);

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void ensureClient(Context context) {
        synchronized (settingsLock) {
            if (client == null) {
                client = new AdsClient();
            }
        }
    }

    public void initialize(Context context) {
        ensureClient(context);
        client.initialize();
    }
}
