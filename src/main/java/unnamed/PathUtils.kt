package unnamed

import android.graphics.Path
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation
import com.airbnb.lottie.utils.Utils

/** Lottie's trim-path content, under the name TypedHolder's copy of Lottie's compound trim path uses. */
typealias TrimPathContent = com.airbnb.lottie.animation.content.TrimPathContent

val TrimPathContent.hidden: Boolean
    get() = isHidden

/** The current value of a trim path's start / end / offset animation (a FloatKeyframeAnimation in Lottie). */
fun BaseKeyframeAnimation<*, Float>.getFloatValue(): Float = (this as FloatKeyframeAnimation).floatValue

/** Lottie's path helpers (com.airbnb.lottie.utils.Utils) under the names TypedHolder uses. */
object PathUtils {
    /** Lottie's per-thread PathMeasure that the trim measures with (Utils' private threadLocalPathMeasure). */
    @JvmStatic
    val pathCache: Any?
        get() = LibraryFields.get(Utils::class.java, "threadLocalPathMeasure")

    /** Trims the path to the [start, end] fractions of its length, shifted by offset (fractions of a turn). */
    @JvmStatic
    fun applyTrimPath(path: Path, start: Float, end: Float, offset: Float) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset)
    }
}
