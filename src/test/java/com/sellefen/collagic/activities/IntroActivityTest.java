/*
 * Launches the intro screen with Robolectric and presses its buttons and language spinner,
 * checking which activity it starts, what it stores in sharedPreferences and how the ad views fill
 * in. Ads come from local files named by system properties, and one test lowers
 * Build.VERSION.SDK_INT through reflection; restore runs after every test to put the SDK level
 * back and clear those properties, so no test sees the settings of another.
 */
package com.sellefen.collagic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.sellefen.collagic.MyApp;
import com.sellefen.collagic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Intro screen: launched from the manifest, its controls clicked. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * PNG bytes written out as the banner ad's file in the local-ads test.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
    /**
     * Read when the test instance is made, before any test can change the static field.
     */
    private final int sdkInt = Build.VERSION.SDK_INT;

    @After
    public void restore() {
        // SDK_INT is a static field, so a lowered value would otherwise carry into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        System.clearProperty("ads.native.file");
        System.clearProperty("ads.banner.file");
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Sets the activity up and idles so posted work, such as ad loading, has run before the caller
     * asserts.
     */
    private static IntroActivity launch() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Takes the next started intent off the queue, so it can be used once per launch checked.
     */
    private static void assertOpensCollage(IntroActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchWithoutAdsShowsNoAdAndStartOpensCollage() {
        IntroActivity activity = launch();
        MyApp app = (MyApp) activity.getApplication();
        // No ad file is set: nothing loads, nothing is shown, the native ad stays hidden.
        assertFalse(app.isAdLoaded);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        assertEquals(0, ((AdView) activity.findViewById(R.id.adView)).getChildCount());
        // The spinner's own first selection is not saved as a choice.
        assertFalse(activity.sharedPreferences.contains("selected_language"));

        // The secondButton starts the app proper and closes the intro.
        activity.binding.secondButton.performClick();
        assertOpensCollage(activity);
    }

    @Test
    public void skipGoesOnAsStartAndHowToUseShowsIntroDialog() {
        IntroActivity activity = launch();
        // The thirdButton shows a DialogFragment, the only fragment expected in the manager at
        // that point.
        activity.binding.thirdButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(((DialogFragment) dialog).getDialog().isShowing());

        // The firstButton sets skipRequested and then takes the same path as start.
        activity.binding.firstButton.performClick();
        assertTrue(activity.skipRequested);
        assertOpensCollage(activity);
    }

    @Test
    public void choosingALanguageSavesItAndSwitchesTheLocale() {
        // The spinner reports selections as on a device: once, and only when they change.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        IntroActivity activity = controller.get();
        assertFalse(activity.sharedPreferences.contains("selected_language"));

        // The first pick is saved and switches the locale; the screen is made again to show it.
        activity.binding.spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", activity.sharedPreferences.getString("selected_language", null));
        IntroActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        assertEquals("de", recreated.getLanguageCode());
        assertEquals(3, recreated.binding.spinner.getSelectedItemPosition());

        // Picking the language already shown saves it and does not make the screen again.
        recreated.sharedPreferences.edit().clear().commit();
        Spinner spinner = recreated.binding.spinner;
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", recreated.sharedPreferences.getString("selected_language", null));
        assertSame(recreated, controller.get());
    }

    @Test
    public void belowApi29StartAsksForStoragePermissionsThenOpensCollage() {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted first, so the request grants them at once and the
        // start click reaches the collage screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IntroActivity activity = launch();
        // Lowered only after launch, so just the start click takes the below-29 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        activity.binding.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensCollage(activity);
    }

    @Test
    public void adsFromLocalFilesFillTheNativeAdAndBanner() throws Exception {
        File dir = Files.createTempDirectory("ads").toFile();
        File banner = new File(dir, "banner.png");
        Files.write(banner.toPath(), PNG);
        File nativeAd = new File(dir, "native.properties");
        // The native ad file is a properties file whose keys fill the matching text views; it has
        // no price, so that view is only made invisible.
        Files.write(nativeAd.toPath(), "headline=Photo Frames\nbody=Frames for photos\n".getBytes("UTF-8"));
        System.setProperty("ads.banner.file", banner.getPath());
        System.setProperty("ads.native.file", nativeAd.getPath());

        IntroActivity activity = launch();
        View adView = activity.findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Photo Frames", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Frames for photos", ((TextView) activity.findViewById(R.id.ad_body)).getText().toString());
        // Assets the ad lacks keep their place but are not shown.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_price).getVisibility());
        // The banner's image file is expected to add exactly one child view to the AdView.
        assertEquals(1, ((AdView) activity.findViewById(R.id.adView)).getChildCount());
    }
}
