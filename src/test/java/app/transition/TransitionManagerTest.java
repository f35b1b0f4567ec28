/*
 * Checks TransitionManager.beginDelayedTransition on a real view tree. Repeated calls for one
 * scene root queue it only once, and a fresh layout that is not in the window is not queued. On
 * the next pre-draw, the pending root starts one transition, which fades the newly visible child
 * from transparent to opaque. After a second of looper time, that transition has ended.
 */
package app.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransitionManagerTest {

    @Test
    public void delayedTransitionFadesInAppearingViewOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View child = new View(activity);
        // The child starts GONE, so making it VISIBLE later counts as an appearing change.
        child.setVisibility(View.GONE);
        root.addView(child, 100, 100);
        activity.setContentView(root);
        // Idling lets the first layout pass finish, so the tree is laid out before the transition
        // is requested.
        shadowOf(Looper.getMainLooper()).idle();

        // This root was never added to the window, so the pending count below holds only the real
        // root.
        TransitionManager.beginDelayedTransition(new FrameLayout(activity), null);
        TransitionManager.beginDelayedTransition(root, null);
        TransitionManager.beginDelayedTransition(root, null);
        assertEquals(1, TransitionManager.pendingSceneRoots.size());

        child.setVisibility(View.VISIBLE);
        // Pre-draw is dispatched directly instead of waiting for a frame. This is when the pending
        // root leaves the queue and its transition starts.
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(TransitionManager.pendingSceneRoots.isEmpty());
        assertEquals(1, TransitionManager.getRunningTransitions().get(root).size());
        // Right after the start, the appearing child is at transition alpha 0.
        assertEquals(0f, child.getTransitionAlpha(), 0.01f);

        // One second of looper time is enough for the fade to finish and to leave the running
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(TransitionManager.getRunningTransitions().get(root).isEmpty());
        assertEquals(1f, child.getTransitionAlpha(), 0.01f);
    }
}
