/*
 * Copies each animation frame's value onto a snackbar's view: kind 0 sets alpha, 1 sets the same X
 * and Y scale, and 2 or any other kind sets vertical translation.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import android.animation.ValueAnimator;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Also fixes the animated value's type: Float for kinds 0 and 1, Integer otherwise; a mismatch
     * throws ClassCastException.
     */
    public final int kind;

    public final BaseTransientBottomBar target;

    public ViewAnimatorListener(BaseTransientBottomBar baseSnackbar, int i, byte b) {
        // Keeps the kind given here, unlike the two-argument constructor.
        this.kind = i;
        this.target = baseSnackbar;
    }

    // Always animates the translation, whatever the given kind.
    public ViewAnimatorListener(BaseTransientBottomBar baseSnackbar, int i) {
        this.kind = 2;
        this.target = baseSnackbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BaseTransientBottomBar this$0 = this.target;
        switch (this.kind) {
            case 0:
                this$0.getView().setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this$0.getView().setScaleX(floatValue);
                this$0.getView().setScaleY(floatValue);
                return;
            case 2:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // The integer is widened to float for setTranslationY.
                this$0.getView().setTranslationY(intValue);
                return;
            default:
                // Same as kind 2.
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this$0.getView().setTranslationY(intValue2);
                return;
        }
    }
}
