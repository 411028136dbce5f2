/*
 * Singleton helper that reports an AnimatorSet's total duration, rejecting a null set before
 * asking the platform for it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;

public final class AnimatorDurations {
	public static final AnimatorDurations INSTANCE;

	public final long totalDurationOf(AnimatorSet animatorSet) {
		Intrinsics.checkNotNullParameter(animatorSet, "animatorSet");
		return animatorSet.getTotalDuration();
	}

	static {
		INSTANCE = new AnimatorDurations();
	}
}
