package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * A view animator listener whose subclasses act on the start and end of the animation without the animated view
 * (VisibilityAnimatorListener2, the action-mode fade listener that Dispatcher sets on a ViewPropertyAnimatorCompat).
 */
public abstract class AnimatorListenerBase extends ViewPropertyAnimatorListenerAdapter {
    public abstract void onAnimationStart();

    public abstract void onAnimationEnd();

    @Override
    public void onAnimationStart(View view) {
        onAnimationStart();
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }
}
