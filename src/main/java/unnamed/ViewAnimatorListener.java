package unnamed;

import android.animation.ValueAnimator;

/**
 * Applies each animation frame to the snackbar view. kind 0 sets alpha, 1 sets uniform scale, and
 * any other value, negatives included, sets translation Y.
 */
public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final BaseSnackbar target;

    /**
     * The byte parameter is never read; it only tells this constructor apart from the two-argument
     * one.
     */
    public ViewAnimatorListener(BaseSnackbar baseSnackbar, int i, byte b) {
        this.kind = i;
        this.target = baseSnackbar;
    }

    // Always animates the translation, whatever the given kind.
    public ViewAnimatorListener(BaseSnackbar baseSnackbar, int i) {
        this.kind = 2;
        this.target = baseSnackbar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BaseSnackbar this$0 = this.target;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 expect a Float animated value and the others an Integer. Any other
                // type throws ClassCastException.
                this$0.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this$0.view.setScaleX(floatValue);
                this$0.view.setScaleY(floatValue);
                return;
            case 2:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                SnackbarHandler u = BaseSnackbar.handler;
                this$0.view.setTranslationY(intValue);
                return;
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                SnackbarHandler u2 = BaseSnackbar.handler;
                this$0.view.setTranslationY(intValue2);
                return;
        }
    }
}
