package com.sellefen.collagic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** App start: MyApp from the manifest loads the app-open ad and shows it over the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    @BeforeClass
    public static void serveAppOpenAd() throws Exception {
        // MyApp is made before each test, so the ad setting must be in place before the class runs.
        File ad = File.createTempFile("app_open", ".png");
        ad.deleteOnExit();
        Files.write(ad.toPath(), PNG);
        System.setProperty("ads.app_open.file", ad.getPath());
    }

    @AfterClass
    public static void clearAd() {
        System.clearProperty("ads.app_open.file");
    }

    @Test
    public void appOpenAdIsLoadedShownOnStartAndReloadedWhenDismissed() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Android starts the manifest's startup provider (ProcessLifecycleOwner) with the app; Robolectric
        // makes providers only on demand.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.sellefen.collagic.androidx-startup");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isAdLoaded);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(controller.get(), app.currentActivity);
        assertTrue(app.isShowingAd);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.isShowingAd);
        // The dismissed ad is dropped and the next one loaded.
        assertTrue(app.isAdLoaded);
        assertTrue(app.appOpenAd != null);
    }
}
