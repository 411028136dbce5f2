package unnamed

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator

/** AnimationUpdater kind 3's target is Lottie's drawable (DispatchRunnable2 drives the same one). */
typealias TaskTarget = LottieDrawable

/** The drawable's async-update mode, read through Lottie's public getter (it falls back to Lottie's default). */
val LottieDrawable.updateMode: FeatureMode?
    get() = FeatureMode.values()[asyncUpdates.ordinal]

/** Lottie keeps the drawable's composition layer private and gives no public route to it. */
val LottieDrawable.layer: CompositionLayer?
    get() = LibraryFields.get(this, "compositionLayer") as CompositionLayer?

/** Lottie keeps the drawable's value animator private; kind 3 reads its frame progress. */
val LottieDrawable.animator: LottieValueAnimator
    get() = LibraryFields.get(this, "animator") as LottieValueAnimator

/** The animator's progress over the whole composition, Lottie's public getAnimatedValueAbsolute(). */
fun LottieValueAnimator.currentValue(): Float = animatedValueAbsolute
