package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * One adapter type serves both directions. eventType picks the callback it acts on, and the other
 * callback only passes through to the adapter.
 */
public final class AnimatorEventDispatcher extends AnimatorListenerAdapter {
    // 0: dispatches start callbacks, 1: dispatches end callbacks
    public final int eventType;
    public final AnimationHost owner;

    public AnimatorEventDispatcher(AnimationHost host, int type) {
        super();
        this.eventType = type;
        this.owner = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch(eventType) {
            case 1: {
                super.onAnimationEnd(animator);
                AnimationHost host = this.owner;
                // The host is marked complete before listeners run, even when the list is null or
                // callbacks are ignored.
                AnimationHost.completeAnimation(host);
                ArrayList arrayList = host.animationCallbacks;
                // With no list, or with ignoreCallbacks set, no listener is notified.
                if(arrayList == null || host.ignoreCallbacks) {
                    return;
                }

                for(Object object : arrayList) {
                    ((AnimationEventCallback)object).onAnimationEnd(host);
                }

                return;
            }
            default: {
                super.onAnimationEnd(animator);
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(eventType) {
            case 0: {
                super.onAnimationStart(animator);
                AnimationHost host = this.owner;
                ArrayList arrayList = host.animationCallbacks;
                if(arrayList == null || host.ignoreCallbacks) {
                    return;
                }

                for(Object object : arrayList) {
                    ((AnimationEventCallback)object).onAnimationStart(host);
                }

                return;
            }
            default: {
                super.onAnimationStart(animator);
                break;
            }
        }
    }
}
