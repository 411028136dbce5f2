/*
 * Static helpers over an Animator: one seeks it, as an AnimatorSet, to a play time; the other
 * returns its total duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {

  /**
   * Throws ClassCastException unless the argument is an AnimatorSet.
   */
  public static void setCurrentPlayTime2(Animator animatorSet, long playTime) {
    ((AnimatorSet) animatorSet).setCurrentPlayTime(playTime);
  }

  public static long getTotalDuration(Animator animatorSet) {
    return animatorSet.getTotalDuration();
  }
}
