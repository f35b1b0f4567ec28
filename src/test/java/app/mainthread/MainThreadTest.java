/*
 * Checks that MainThread.createHandler ties its Handler to the given looper and marks the messages
 * it sends as asynchronous, so those messages are not held back by synchronization barriers on
 * that looper.
 */
package app.mainthread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadTest {

    @Test
    public void createHandlerSendsAsynchronousMessages() {
        Handler handler = MainThread.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        // The flag is checked after sendMessage, because the send path is what marks the message.
        assertTrue(message.isAsynchronous());
    }
}
