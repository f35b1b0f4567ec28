/*
 * Each step keeps two snapshots keyed by view, filled by captureValues before and after the layout
 * change, and runAnimators compares them view by view to build animators. Listeners hear start at
 * the top of runAnimators, and hear end either at once, when nothing changed, or when the last
 * animator finishes; DefaultTransition chains its steps on that end call. captureValues has to run
 * with start true and with start false before runAnimators, or no view has both snapshots and the
 * step ends at once.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One step of a scene-root transition: captureValues records each view's frame and visibility
 * before (start) and after (end) a layout change, and runAnimators animates the views that changed.
 * kind 1 fades out views that disappear, 2 moves and resizes views whose frame changed, 3 fades in
 * views that appear.
 */
public class Transition implements Cloneable {
    /**
     * Keys in each view's values map: the bounds entry holds a Rect of left, top, right and bottom
     * relative to the parent, and the visibility entry holds an Integer.
     */
    static final String BOUNDS = "android:changeBounds:bounds";
    static final String VISIBILITY = "android:visibility:visibility";

    public int kind;
    /**
     * Milliseconds; applied to each animator just before it starts.
     */
    public long duration = 300;
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    public HashMap<View, TransitionValues> startValues = new HashMap<>();
    public HashMap<View, TransitionValues> endValues = new HashMap<>();
    public ArrayList<Animator> animators = new ArrayList<>();
    public ViewGroup sceneRoot;

    public Transition(int kind) {
        this.kind = kind;
    }

    /** A copy with its own listeners and no captured values. */
    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            // The list is copied so that adding a listener to the clone leaves the original alone;
            // the listener objects themselves are shared.
            clone.listeners = new ArrayList<>(listeners);
            clone.startValues = new HashMap<>();
            clone.endValues = new HashMap<>();
            clone.animators = new ArrayList<>();
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        listeners.remove(listener);
    }

    /** Records the frame and visibility of root and every view below it, as start or end values. */
    public void captureValues(ViewGroup root, boolean start) {
        sceneRoot = root;
        HashMap<View, TransitionValues> values = start ? startValues : endValues;
        // Old values are cleared first, so views removed since the previous capture leave no stale
        // entry behind.
        values.clear();
        capture(root, values);
    }

    private static void capture(View view, HashMap<View, TransitionValues> values) {
        TransitionValues transitionValues = new TransitionValues(view);
        transitionValues.values.put(BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        transitionValues.values.put(VISIBILITY, view.getVisibility());
        values.put(view, transitionValues);
        // The recursion walks the whole tree depth-first, giving each nested view its own entry.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                capture(group.getChildAt(i), values);
            }
        }
    }

    /** Pauses the animators running on views of this root. */
    public void pause(View view) {
        // The view argument is not consulted; every animator of this step is paused.
        for (Animator animator : animators) {
            animator.pause();
        }
    }

    /** Starts an animator for every view this step changes; ends at once when there is none. */
    public void runAnimators() {
        start();
        // Only views present in both snapshots are compared, so a view added to the tree after the
        // start capture gets no animator.
        for (Map.Entry<View, TransitionValues> entry : endValues.entrySet()) {
            TransitionValues from = startValues.get(entry.getKey());
            if (from != null) {
                Animator animator = createAnimator(from, entry.getValue());
                if (animator != null) {
                    animators.add(animator);
                }
            }
        }
        // With no animator, the end listeners fire at once, so a chained next step still runs.
        if (animators.isEmpty()) {
            end();
            return;
        }
        // A one-element array, so the callback below can count down; end fires once, when the last
        // animator finishes.
        int[] running = {animators.size()};
        // Iterates over a copy because each end callback removes its animator from animators.
        for (Animator animator : new ArrayList<>(animators)) {
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animators.remove(animation);
                    if (--running[0] == 0) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    private Animator createAnimator(TransitionValues from, TransitionValues to) {
        View view = to.view;
        // Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
        boolean wasVisible = (int) from.values.get(VISIBILITY) == View.VISIBLE;
        boolean isVisible = (int) to.values.get(VISIBILITY) == View.VISIBLE;
        switch (kind) {
            case 1:
                // Fades out only on a change from shown to hidden: VISIBLE then GONE animates,
                // while GONE then GONE or VISIBLE then VISIBLE gives null.
                if (!wasVisible || isVisible) {
                    return null;
                }
                // The view stays drawn while it fades out; its own visibility is back at the end.
                int endVisibility = (int) to.values.get(VISIBILITY);
                ViewUtils.setTransitionVisibility(view, View.VISIBLE);
                Animator fadeOut = fade(view, 1f, 0f);
                fadeOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewUtils.setTransitionVisibility(view, endVisibility);
                        // Alpha goes back to 1 after the fade, so the view is not left transparent
                        // when it is shown again.
                        ViewUtils.impl.setViewAlpha(view, 1f);
                    }
                });
                return fadeOut;
            case 2:
                Rect start = (Rect) from.values.get(BOUNDS);
                Rect end = (Rect) to.values.get(BOUNDS);
                // Moves only views that are shown in both snapshots and whose frame differs.
                if (!wasVisible || !isVisible || start.equals(end)) {
                    return null;
                }
                // The view is snapped back to its start frame first, so the animation begins from
                // the old position.
                ViewUtils.setLeftTopRightBottom(view, start.left, start.top, start.right, start.bottom);
                ValueAnimator move = ValueAnimator.ofFloat(0f, 1f);
                move.addUpdateListener(animation -> {
                    float f = animation.getAnimatedFraction();
                    // Each edge is interpolated linearly and rounded; for example, a left edge
                    // going from 0 to 100 sits at 25 at fraction 0.25.
                    ViewUtils.setLeftTopRightBottom(view,
                            Math.round(start.left + (end.left - start.left) * f),
                            Math.round(start.top + (end.top - start.top) * f),
                            Math.round(start.right + (end.right - start.right) * f),
                            Math.round(start.bottom + (end.bottom - start.bottom) * f));
                });
                return move;
            default:
                // Covers kind 3 and any other value: only views hidden at the start and shown at
                // the end fade in.
                if (wasVisible || !isVisible) {
                    return null;
                }
                // Alpha is set to 0 before the animator is returned, so the view does not show at
                // full opacity before the fade starts.
                ViewUtils.impl.setViewAlpha(view, 0f);
                return fade(view, 0f, 1f);
        }
    }

    private static Animator fade(View view, float from, float to) {
        ValueAnimator fade = ValueAnimator.ofFloat(from, to);
        fade.addUpdateListener(animation -> ViewUtils.translationAlpha.set(view, animation.getAnimatedValue()));
        return fade;
    }

    public void start() {
        // Iterates over a copy, so a listener can add or remove listeners while it is being
        // notified.
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    public void end() {
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }
}
