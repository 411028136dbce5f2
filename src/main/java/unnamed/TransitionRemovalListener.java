/*
 * Drops a transition from the running list kept for the pre-draw listener's scene root when that
 * transition ends, then unregisters itself so it runs once per transition.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemovalListener extends TransitionAdapter {
    public final TransitionPreDrawListener preDrawListener;
    public final ArrayMap runningTransitions;

    public TransitionRemovalListener(TransitionPreDrawListener transitionPreDrawListener, ArrayMap arrayMap) {
        this.preDrawListener = transitionPreDrawListener;
        this.runningTransitions = arrayMap;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The map must hold a list for this scene root; without one, the cast value is null and
        // the removal throws NullPointerException.
        ViewGroup sceneRoot = this.preDrawListener.sceneRoot;
        ((ArrayList) this.runningTransitions.get(sceneRoot)).remove(transition);
        transition.removeListener(this);
    }
}
