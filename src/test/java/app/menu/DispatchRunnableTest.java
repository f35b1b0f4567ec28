package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.emoji2.text.EmojiCompat;

import app.emoji.BackgroundFontLoader;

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
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        Throwable[] failure = new Throwable[1];
        EmojiCompat.InitCallback callback = new EmojiCompat.InitCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                failure[0] = throwable;
            }
        };
        new DispatchRunnable(new BackgroundFontLoader(RuntimeEnvironment.getApplication()), callback, executor, 1).run();
        assertEquals("EmojiCompat font provider not available on this device.", failure[0].getMessage());
        assertTrue(executor.isShutdown());
    }
}
