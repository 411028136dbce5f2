/*
 * Swaps the visibility of two views around an animation. With the flag set, the first view is
 * shown and the second made transparent and invisible when the animation starts. With it clear,
 * the first view is hidden and the second restored to full alpha and shown when the animation
 * ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final boolean isVisibleState;
    public final View hiddenView;
    public final View shownView;

    /**
     * z picks the branch: true acts only at animation start and false only at animation end, so
     * the other callback does nothing.
     */
    public VisibilityAnimatorListener(boolean z, View hiddenView, View shownView) {
        this.isVisibleState = z;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override // android.animation.AnimatorListenerAdapter,
                 // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        if (isVisibleState) {
            this.hiddenView.setVisibility(View.VISIBLE);
            shownView.setAlpha(0.0f);
            this.shownView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.isVisibleState) {
            this.hiddenView.setVisibility(View.INVISIBLE);
            this.shownView.setAlpha(1.0f);
            this.shownView.setVisibility(View.VISIBLE);
        }
    }
}
