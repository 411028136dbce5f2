package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorDurations {
	public static final AnimatorDurations INSTANCE;

	public final long totalDurationOf(AnimatorSet animatorSet) {
		CommonUtils3.checkParameterNotNull(animatorSet, "animatorSet");
		return animatorSet.getTotalDuration();
	}

	static {
		INSTANCE = new AnimatorDurations();
	}
}
