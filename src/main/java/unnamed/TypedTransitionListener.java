/*
 * Transition listener whose behavior is chosen by kind and which acts on a target transition. Kind
 * 1 tracks a TransitionGroup: the first start fires onGroupStart, and each end counts pendingCount
 * down, firing onGroupEnd at zero. Kind 2 plays the target when a transition ends. Kind 0 handles
 * pause by removing the transition from the group's current set and, once none are running,
 * notifies listeners and marks the group ended. Kinds 1 and 2 remove themselves after an end.
 */
package unnamed;

import androidx.transition.Transition;

public final class TypedTransitionListener extends BaseTransitionListener {

    public final int kind;
    public Transition target;

    /**
     * This constructor leaves target null with kind 1, so target must be assigned before any
     * callback arrives.
     */
    public TypedTransitionListener() {
        super();
        this.kind = 1;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 1: {
                TransitionGroup transitionSet = (TransitionGroup) this.target;
                // The started flag makes onGroupStart fire once per run of the group, not once per
                // child transition.
                if (!transitionSet.started) {
                    transitionSet.onGroupStart();
                    transitionSet.started = true;
                }
                return;
            }
            default:
                return;
        }

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 1: {
                TransitionGroup transitionSet = (TransitionGroup) this.target;
                // pendingCount must equal the number of ends expected; otherwise onGroupEnd fires
                // early or never. Resetting started lets a later run start the group again.
                if (--transitionSet.pendingCount == 0) {
                    transitionSet.started = false;
                    transitionSet.onGroupEnd();
                }

                transition.removeListener(this);
                return;
            }
            case 2: {
                this.target.play();
                transition.removeListener(this);
                return;
            }
            default:
                return;
        }

    }

    @Override
    public void onTransitionPause(Transition transition) {
        switch (this.kind) {
            case 0: {
                TransitionGroup transitionSet = (TransitionGroup) this.target;
                transitionSet.currentTransitions.remove(transition);
                if (!transitionSet.hasRunningTransitions()) {
                    // Listeners are notified with THIRD before ended is set and with SECOND after
                    // it, so only the second notification sees ended as true.
                    transitionSet.notifyListeners(transitionSet, MultiModeHandler.THIRD, false);
                    transitionSet.ended = true;
                    transitionSet.notifyListeners(transitionSet, MultiModeHandler.SECOND, false);
                }
                return;
            }
            default:
                return;
        }

    }

    public TypedTransitionListener(Transition set, int kind) {
        super();
        this.kind = kind;
        this.target = set;
    }
}
