/*
 * Stateless singleton that reverses an AnimatorSet or seeks it to a play time, after a Kotlin null
 * check on the set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;

public final class AnimatorSetHelper {
    public static final AnimatorSetHelper INSTANCE = new AnimatorSetHelper();

    public final void reverse(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.reverse();
    }

    /**
     * playTime is in milliseconds, as AnimatorSet.setCurrentPlayTime expects.
     */
    public final void setPlayTime(AnimatorSet animatorSet, long playTime) {
        Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
        animatorSet.setCurrentPlayTime(playTime);
    }
}
