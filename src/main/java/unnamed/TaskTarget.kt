package unnamed

import com.airbnb.lottie.LottieDrawable

/** AnimationUpdater kind 3's target is Lottie's drawable (DispatchRunnable2 drives the same one). */
typealias TaskTarget = LottieDrawable

/** The drawable's async-update mode, read through Lottie's public getter (it falls back to Lottie's default). */
val LottieDrawable.updateMode: FeatureMode?
    get() = FeatureMode.values()[asyncUpdates.ordinal]
