/*
 * Registered as both a pre-draw and an attach-state listener on the scene root, and whichever
 * callback fires first unregisters both, so it acts at most once. The shared
 * TransitionManager.pendingSceneRoots set decides whether the transition may still start. A
 * started transition is kept in the root's list of running transitions until it reports its end.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for the scene root's next draw after beginDelayedTransition: the new layout is then known,
 * so the end values are captured and the transition runs. If the root is detached first, the
 * transition is dropped.
 */
public final class TransitionPreDrawListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    /**
     * Public and set by whoever registers this listener; view must be set before any callback,
     * because removeListeners dereferences it.
     */
    public Transition transition;
    public ViewGroup view;

    private void removeListeners() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        // remove returns false when the root is no longer pending (already handled, or cleared by
        // the detach path); then nothing starts and the frame draws normally.
        if (!TransitionManager.pendingSceneRoots.remove(view)) {
            return true;
        }
        RunningTransitionsMap running = TransitionManager.getRunningTransitions();
        ArrayList<Transition> transitions = running.get(view);
        if (transitions == null) {
            transitions = new ArrayList<>();
            running.put(view, transitions);
        }
        transitions.add(transition);
        // A copy that the anonymous listener can capture, since transitions is reassigned above.
        ArrayList<Transition> list = transitions;
        transition.addListener(new TransitionListener() {
            @Override
            public void onTransitionEnd(Transition ended) {
                list.remove(ended);
                // Unregisters itself, so the transition stops calling into this list once it has
                // ended.
                ended.removeListener(this);
            }
        });
        transition.captureValues(view, false);
        transition.runAnimators();
        // Returning true lets this frame draw.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListeners();
        TransitionManager.pendingSceneRoots.remove(view);
        ArrayList<Transition> transitions = TransitionManager.getRunningTransitions().get(view);
        if (transitions != null) {
            transitions.remove(transition);
        }
    }
}
