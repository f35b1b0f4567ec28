package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sellefen.collagic.MyApp;

/**
 * Keeps MyApp.currentActivity on the activity last started, the one the app-open ad is shown over. While an
 * ad is on screen the tracked activity is left as it is.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApp app;
    public final int kind;

    public ActivityCallbacks(MyApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!app.isShowingAd) {
            app.currentActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
