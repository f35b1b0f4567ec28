package app.transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The transition beginDelayedTransition uses when given none: fade out what disappears, then move
 * and resize what changed, then fade in what appears, one step after the other. The set starts
 * when its first step starts and ends when every step has ended (TransitionStartListener kind 1).
 */
public class DefaultTransition extends Transition {
    public boolean started;
    public int pendingCount;
    public ArrayList<Transition> steps = new ArrayList<>();

    public DefaultTransition() {
        super(0);
        steps.add(new Transition(1));
        steps.add(new Transition(2));
        steps.add(new Transition(3));
    }

    @Override
    public DefaultTransition clone() {
        DefaultTransition clone = (DefaultTransition) super.clone();
        clone.started = false;
        clone.pendingCount = 0;
        clone.steps = new ArrayList<>();
        for (Transition step : steps) {
            clone.steps.add(step.clone());
        }
        return clone;
    }

    @Override
    public void captureValues(ViewGroup root, boolean start) {
        sceneRoot = root;
        for (Transition step : steps) {
            step.captureValues(root, start);
        }
    }

    @Override
    public void pause(View view) {
        for (Transition step : steps) {
            step.pause(view);
        }
    }

    /** Runs the first step; each step's end runs the next one. */
    @Override
    public void runAnimators() {
        if (steps.isEmpty()) {
            start();
            end();
            return;
        }
        TransitionStartListener setListener = new TransitionStartListener();
        setListener.transition = this;
        for (int i = 0; i < steps.size(); i++) {
            steps.get(i).addListener(setListener);
            if (i + 1 < steps.size()) {
                steps.get(i).addListener(new TransitionStartListener(steps.get(i + 1)));
            }
        }
        pendingCount = steps.size();
        steps.get(0).runAnimators();
    }
}
