/*
 * Starts delayed transitions on a scene root. beginDelayedTransition pauses the transitions
 * already running on that root and captures its current values into a clone of the given or
 * default transition. It then registers a listener on the root for the next pre-draw and for
 * attach-state changes. Running transitions are kept per thread in a map held through a
 * WeakReference, while the pending roots list is one static list shared by all threads.
 */
package app.transition;

import com.sellefen.collagic.R;
import android.view.ViewGroup;

import app.transition.RunningTransitionsMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager {

    public static final ThreadLocal runningTransitions = new ThreadLocal();
    public static final ArrayList pendingSceneRoots = new ArrayList();
    public static final DefaultTransition DEFAULT_TRANSITION = new DefaultTransition();

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        // A root already pending is skipped, so repeated calls before the next draw do not stack
        // transitions. A root that has not yet been laid out is skipped as well.
        if (!pendingSceneRoots.contains(viewGroup)) {
            if (!viewGroup.isLaidOut()) {
                return;
            }
            pendingSceneRoots.add(viewGroup);
            // Cloning keeps the shared DEFAULT_TRANSITION and the caller's transition free of this
            // scene's captured state.
            Transition clone = (transition == null ? DEFAULT_TRANSITION : transition).clone();
            ArrayList sceneTransitions = (ArrayList) getRunningTransitions().getOrDefault(viewGroup, null);
            if (sceneTransitions != null && sceneTransitions.size() > 0) {
                Iterator it = sceneTransitions.iterator();
                while (it.hasNext()) {
                    ((Transition) it.next()).pause(viewGroup);
                }
            }
            clone.captureValues(viewGroup, true);
            if (viewGroup.getTag(R.id.transition_current_scene) != null) {
                throw new ClassCastException();
            }
            viewGroup.setTag(R.id.transition_current_scene, null);
            TransitionPreDrawListener transitionPreDrawListener = new TransitionPreDrawListener();
            transitionPreDrawListener.transition = clone;
            transitionPreDrawListener.view = viewGroup;
            viewGroup.addOnAttachStateChangeListener(transitionPreDrawListener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionPreDrawListener);
        }
    }

    public static RunningTransitionsMap getRunningTransitions() {
        RunningTransitionsMap runningTransitionsMap;
        WeakReference weakReference = (WeakReference) runningTransitions.get();
        // If this thread never made a map, or its map has been garbage collected, a fresh empty
        // map replaces it.
        if (weakReference == null || (runningTransitionsMap = (RunningTransitionsMap) weakReference.get()) == null) {
            RunningTransitionsMap newMap = new RunningTransitionsMap();
            runningTransitions.set(new WeakReference(newMap));
            return newMap;
        }
        return runningTransitionsMap;
    }
}
