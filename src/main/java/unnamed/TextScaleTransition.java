/*
 * Transition that animates a TextView's horizontal scale. Both capture steps record getScaleX
 * under one key. createAnimator then builds a float animator running from the start value to the
 * end value, and hands its updates to an AnimationUpdateListener bound to the end view. Targets
 * that are not TextViews are never recorded or animated.
 */
package unnamed;

import androidx.transition.TransitionValues;

import androidx.transition.Transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public final class TextScaleTransition extends Transition {
   @Override
   public final void captureStartValues(TransitionValues transitionValues) {
      View target = transitionValues.view;
      if (target instanceof TextView) {
         View view = (TextView) target;
         transitionValues.values.put("android:textscale:scale", view.getScaleX());
      }
   }

   @Override
   public final void captureEndValues(TransitionValues transitionValues) {
      View target = transitionValues.view;
      if (target instanceof TextView) {
         View view = (TextView) target;
         transitionValues.values.put("android:textscale:scale", view.getScaleX());
      }
   }

   @Override
   public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
      ValueAnimator animator = null;
      if (startValues != null && endValues != null && startValues.view instanceof TextView) {
         View endView = endValues.view;
         if (endView instanceof TextView) {
            TextView view = (TextView) endView;
            Map startVals = startValues.values;
            Map endVals = endValues.values;
            float defaultScale = 1.0F;
            // A missing entry falls back to 1.0, so a view captured on only one side animates from
            // or to unscaled; for example, an absent start with an end of 1.5 runs from 1.0 to
            // 1.5.
            float startSize = startVals.get("android:textscale:scale") != null ? (Float) startVals.get("android:textscale:scale") : defaultScale;
            float endSize = endVals.get("android:textscale:scale") != null ? (Float) endVals.get("android:textscale:scale") : defaultScale;
            // Returning null tells the transition framework there is nothing to animate, as with
            // 1.0 to 1.0.
            if (startSize == endSize) {
               return null;
            }

            animator = ValueAnimator.ofFloat(startSize, endSize);
            animator.addUpdateListener(new AnimationUpdateListener(6, view));
         }
      }

      return animator;
   }
}
