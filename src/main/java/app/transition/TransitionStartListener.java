/*
 * A transition listener with two roles set by the constructor. Kind 0 runs the held transition's
 * animators when the observed transition ends. Kind 1 tracks a DefaultTransition: it starts the
 * set on the first child start and ends it when its pending count reaches zero.
 */
package app.transition;

public final class TransitionStartListener extends TransitionListener {

    public final int kind;
    public Transition transition;

    public TransitionStartListener() {
        this.kind = 1;
    }

    public TransitionStartListener(Transition transition) {
        this.kind = 0;
        this.transition = transition;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (kind) {
            case 1:
                // Kind 1 needs the transition field set to a DefaultTransition before callbacks
                // arrive. The started flag makes start run once, however many children start.
                DefaultTransition transitionSet = (DefaultTransition) this.transition;
                if (!transitionSet.started) {
                    transitionSet.start();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (kind) {
            case 0:
                this.transition.runAnimators();
                // The listener detaches from the transition that ended, which need not be the one
                // it holds.
                transition.removeListener(this);
                return;
            default:
                DefaultTransition transitionSet = (DefaultTransition) this.transition;
                int i = transitionSet.pendingCount - 1;
                transitionSet.pendingCount = i;
                // Only the end that brings pendingCount to 0 clears started and ends the set.
                if (i == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
        }
    }
}
