/*
 * Forwards an Animator's start or end to the Animatable2Compat callbacks registered on a host
 * Drawable. Each instance relays one event kind chosen by eventType: 0 relays starts, 1 relays
 * ends, and for any other value both methods only run the adapter's default. The host's
 * animationCallbacks list and ignoreCallbacks flag are read through LibraryFields at every event,
 * so changes made between events take effect on the next one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

public final class AnimatorEventDispatcher extends AnimatorListenerAdapter {
    // 0: dispatches start callbacks, 1: dispatches end callbacks
    public final int eventType;
    /**
     * The drawable whose callback list is read, and which each callback receives as the started or
     * ended drawable.
     */
    public final Drawable owner;

    public AnimatorEventDispatcher(Drawable host, int type) {
        super();
        this.eventType = type;
        this.owner = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch(eventType) {
            case 1: {
                super.onAnimationEnd(animator);
                Drawable host = this.owner;
                // Invokes a host member through LibraryFields with the host and two false
                // arguments; this runs even when the callbacks below are then skipped.
                LibraryFields.call(host, "access$101", host, false, false);
                ArrayList arrayList = (ArrayList) LibraryFields.get(host, "animationCallbacks");
                if(arrayList == null || (Boolean) LibraryFields.get(host, "ignoreCallbacks")) {
                    return;
                }

                // Each element must be an Animatable2Compat.AnimationCallback, or the cast throws
                // ClassCastException.
                for(Object object : arrayList) {
                    ((Animatable2Compat.AnimationCallback)object).onAnimationEnd(host);
                }

                return;
            }
            // A dispatcher built for starts lands here, so it lets ends pass without telling any
            // callback.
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
                Drawable host = this.owner;
                ArrayList arrayList = (ArrayList) LibraryFields.get(host, "animationCallbacks");
                if(arrayList == null || (Boolean) LibraryFields.get(host, "ignoreCallbacks")) {
                    return;
                }

                for(Object object : arrayList) {
                    ((Animatable2Compat.AnimationCallback)object).onAnimationStart(host);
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
