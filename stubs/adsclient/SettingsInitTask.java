// Stand-in for Google Mobile Ads' off-thread initialisation runnable (play-services-ads is not served). Kind 0
// runs on the background pool, kind 1 on the secondary thread; both initialise the SDK.
package adsclient;

import android.content.Context;

public final class SettingsInitTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final int kind;

    public SettingsInitTask(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
