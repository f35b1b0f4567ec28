// Stand-in for Google Mobile Ads' off-thread initialisation runnable (play-services-ads is not served). The app
// passes kind 0 for the background pool and kind 1 for the secondary thread; both initialise the SDK alike.
package adsclient;

import android.content.Context;

public final class SettingsInitTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public SettingsInitTask(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
