/*
 * Runs DispatchRunnable with a BackgroundFontLoader to check how emoji font loading reports its
 * outcome and releases its executor. Without a font provider, the load fails with a fixed message
 * by the time run returns. With a system provider installed in the shadow package manager, two
 * loads in a row each report an outcome. In each test the executor handed to the runnable ends up
 * shut down. EmojiCompat is held globally, so resetEmojiCompat clears it after every test.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompat;

import app.emoji.BackgroundFontLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchRunnableTest {

    @Test
    public void emojiFontLoadWithoutProviderFailsOnceAndStopsExecutor() {
        // With a core size of 0 and a one-second keep-alive, the pool's thread can end when idle.
        // The test requires the pool to be shut down, not merely idle.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // The array lets the anonymous callback write the failure back to the test.
        Throwable[] failure = new Throwable[1];
        EmojiCompat.InitCallback callback = new EmojiCompat.InitCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                failure[0] = throwable;
            }
        };
        // The failure is checked right after run without idling the looper, so it must already
        // have been delivered when run returns.
        new DispatchRunnable(new BackgroundFontLoader(RuntimeEnvironment.getApplication()), callback, executor, 1).run();
        assertEquals("EmojiCompat font provider not available on this device.", failure[0].getMessage());
        assertTrue(executor.isShutdown());
    }

    @After
    public void resetEmojiCompat() {
        // Clears the EmojiCompat instance so that the next test's load starts uninitialized.
        EmojiCompat.reset((EmojiCompat) null);
    }

    /** Runs one kind-1 load and waits for its callback; true when it heard an outcome. */
    private static boolean load(ThreadPoolExecutor executor) throws InterruptedException {
        boolean[] heard = new boolean[1];
        EmojiCompat.InitCallback callback = new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                heard[0] = true;
            }

            @Override
            public void onFailed(Throwable throwable) {
                heard[0] = true;
            }
        };
        new DispatchRunnable(new BackgroundFontLoader(RuntimeEnvironment.getApplication()), callback, executor, 1).run();
        // Polls at most 200 times, 10 ms apart, which is about two seconds in all. Each round
        // idles the main looper, which Robolectric runs only on request, so a callback posted
        // there can be delivered.
        for (int i = 0; i < 200 && !heard[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // False means no outcome arrived within the polling limit.
        return heard[0];
    }

    @Test
    public void secondEmojiFontLoadHearsTheOutcomeAndStopsItsExecutor() throws InterruptedException {
        // A system font provider is installed, so the load reaches EmojiCompat.init.
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "fonts.provider";
        app.flags = ApplicationInfo.FLAG_SYSTEM;
        PackageInfo info = new PackageInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app;
        // The provider package carries a one-byte signature, so it has signatures to be read.
        info.signatures = new Signature[] {new Signature(new byte[] {1})};
        ResolveInfo resolved = new ResolveInfo();
        resolved.providerInfo = new ProviderInfo();
        resolved.providerInfo.authority = "fonts.provider";
        resolved.providerInfo.packageName = app.packageName;
        resolved.providerInfo.applicationInfo = app;
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(info);
        // Registers the provider for the action that the emoji font lookup resolves.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), resolved);

        ThreadPoolExecutor first = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        assertTrue(load(first));
        assertTrue(first.isShutdown());
        // The first load initialized EmojiCompat. This second load runs against that instance and
        // must still report an outcome and shut down its own executor.
        ThreadPoolExecutor second = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        assertTrue(load(second));
        assertTrue(second.isShutdown());
    }
}
