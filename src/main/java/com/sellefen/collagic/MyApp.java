/*
 * Application that sets up the shared MobileAdsSettingManager at process start, registers activity
 * callbacks, observes the process lifecycle and requests an app-open ad. Application.onCreate runs
 * first and claims setup under initLock, so a manager that is already initializing or initialized
 * is skipped. It then configures the client under settingsLock and finishes setup on an executor
 * or on the calling thread. When the process starts, onStart shows appOpenAd on currentActivity if
 * the ad is set and isShowingAd is false.
 */
package com.sellefen.collagic;

import sticker.BitmapSticker;

import tracking.ActivityCallbacks;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.Zl;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.d8;

import options.RequestOptions;

import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adsclient.AdsClientConfig;
import adsclient.MobileAdsSettingManager;
import adsclient.SettingsInitTask;

import kotlin.jvm.internal.Intrinsics;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

public final class MyApp extends Application implements DefaultLifecycleObserver {
    public final ActivityCallbacks activityCallbacks;
    public BitmapSticker editedSticker;
    public Activity currentActivity;
    public final ExecutorService executor;
    public d6 appOpenAd;
    public boolean isAdLoaded;
    public boolean isShowingAd;

    /**
     * The single-thread executor is checked non-null and kept in executor; activityCallbacks is
     * built here but takes effect only once onCreate registers it.
     */
    public MyApp() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNull(executorService);
        this.executor = executorService;
        this.activityCallbacks = new ActivityCallbacks(this, 1);
    }

    /**
     * The empty overrides mean that only onStart reacts to process lifecycle events.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        d6 ad;
        // Returns without action while isShowingAd is set, when appOpenAd is null, or when there
        // is no currentActivity.
        if (this.isShowingAd || (ad = this.appOpenAd) == null) {
            return;
        }
        Activity activity = this.currentActivity;
        if (activity == null) {
            return;
        }
        // The AdShowListener is installed before the activity check, so it is set even if the ad
        // is not shown below.
        ad.b.s = new adload.AdShowListener(this);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            d6 currentAd = this.appOpenAd;
            if (currentAd != null) {
                currentAd.b(activity);
            }
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * Skips the request while isAdLoaded or isShowingAd is true; otherwise it passes the app-open
     * unit string, an AdRequest and an AdLoadListener bound to this app.
     */
    public final void loadAd() {
        if (this.isAdLoaded || this.isShowingAd) {
            return;
        }
        d6.a(this, getString(R.string.ad_unit_app_open), new AdRequest(new RequestOptions(4)), new adload.AdLoadListener(this));
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        boolean shouldInitialize;
        // Check-and-set under initLock lets only one caller move on to setup; later calls see
        // initializing or initialized and skip it.
        synchronized (settingManager.initLock) {
            shouldInitialize = !settingManager.initializing && !settingManager.initialized;
            if (shouldInitialize) {
                settingManager.initializing = true;
            }
        }
        if (shouldInitialize) {
            synchronized (settingManager.settingsLock) {
                try {
                    settingManager.ensureClient(this);
                    settingManager.client.registerListener(new Zl(settingManager, 1));
                    settingManager.client.registerProvider(new Ka());
                    settingManager.configuration.getClass();
                    settingManager.configuration.getClass();
                } catch (RemoteException e) {
                    AdsLog.logError("MobileAdsSettingManager initialization failed", e);
                }
                F7.a(this);
                // Of the three paths, the two executors are used only when the matching condition
                // and the F7.ya flag are both true; otherwise setup runs synchronously here.
                if (((Boolean) d8.a.s()).booleanValue() && ((Boolean) AdsClientConfig.instance.flags.a(F7.ya)).booleanValue()) {
                    AdsLog.log("Initializing on bg thread");
                    AdsExecutors.backgroundExecutor.execute(new SettingsInitTask(settingManager, this, 0));
                } else if (((Boolean) d8.b.s()).booleanValue() && ((Boolean) AdsClientConfig.instance.flags.a(F7.ya)).booleanValue()) {
                    AdsExecutors.secondaryExecutor.execute(new SettingsInitTask(settingManager, this, 1));
                } else {
                    AdsLog.log("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }
        // Adding this object as an observer of ProcessLifecycleOwner makes onStart run when the
        // app's process comes to the foreground.
        registerActivityLifecycleCallbacks(this.activityCallbacks);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }
}
