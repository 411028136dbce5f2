/*
 * Drives an indicator animation with a repeating ObjectAnimator that moves the animationFraction
 * property from 0 to 1 every 333 ms. pause() builds the animator the first time it is called, then
 * resets state and starts it. start() only resets state, and detach() cancels the animator if one
 * exists. resetState marks the animation as started and resets every active indicator's size from
 * the owner's spec.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class PulseAnimator extends CompatBase {
   public static final km ANIMATION_FRACTION = new km(Float.class, "animationFraction", 8);
   public final IndicatorSpec owner;
   public ObjectAnimator animator;
   public float fraction;
   public final ListenerList listeners;
   public int frameIndex = 1;
   public boolean started;

   public PulseAnimator(IndicatorSpec owner) {
      super(3);
      this.owner = owner;
      this.listeners = new ListenerList(1);
   }

   @Override
   public final void detach() {
      if (this.animator != null) {
         this.animator.cancel();
      }

   }

   @Override
   public final void start() {
      this.resetState();
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void pause() {
      if (this.animator == null) {
         // Repeat count -1 is ValueAnimator.INFINITE, so the animation loops until it is canceled.
         // A null interpolator gives linear timing.
         this.animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0F, 1.0F);
         this.animator.setDuration(333L);
         this.animator.setInterpolator(null);
         this.animator.setRepeatCount(-1);
         this.animator.addListener(new AnimatorEndListener2(8, this));
      }

      // State is reset before each start, so the frame index begins at 1 again even when the
      // animator is reused.
      this.resetState();
      this.animator.start();
   }

   @Override
   public final void resume() {
   }

   @Override
   public final void setListener(CompletionCallback3 listener) {
   }

   public final void resetState() {
      this.started = true;
      this.frameIndex = 1;

      for (ScaledSize activeIndicator : (ArrayList<ScaledSize>) this.activeAnimators) {
         activeIndicator.width = this.owner.indicatorColors[0];
         // This uses integer division; for example, a track gap of 7 gives a height of 3.
         activeIndicator.height = this.owner.indicatorTrackGapSize / 2;
      }

   }
}
