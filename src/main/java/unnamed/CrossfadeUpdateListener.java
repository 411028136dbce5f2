/*
 * Moves a tab indicator along with a running animator. On every frame, the animator's interpolated
 * progress becomes the offset passed to updateIndicatorForOffset for the same fromView and toView
 * pair.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Passes the animated fraction of the transition between two views to the updater.
 */
public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final TabIndicatorView updater;
  public final View fromView;
  public final View toView;

  public CrossfadeUpdateListener(TabIndicatorView updater, View fromView, View toView) {
    this.updater = updater;
    this.fromView = fromView;
    this.toView = toView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float animationFraction = animation.getAnimatedFraction();
    updater.updateIndicatorForOffset(fromView, toView, animationFraction);
  }
}
