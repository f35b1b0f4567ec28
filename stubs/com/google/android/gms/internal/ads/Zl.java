// Stand-in for Google Mobile Ads' initialisation-complete listener (play-services-ads is not served). It marks
// the settings manager initialised once the client reports the end of initialisation (the app passes kind 1).
package com.google.android.gms.internal.ads;

import adsclient.MobileAdsSettingManager;
import adsutil.AdsLog;

public final class Zl {
    public final MobileAdsSettingManager manager;

    public Zl(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
        }
        AdsLog.log("Initialization complete");
    }
}
