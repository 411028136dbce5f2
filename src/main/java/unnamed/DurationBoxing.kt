@file:JvmName("DurationBoxing")

package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The boxed kotlin.time.Duration of a raw duration value (what Java sees of a Duration, e.g. DurationKt.toDuration's
 * result), for Java code that returns a Duration where a Kotlin interface declares one: Java cannot call the value
 * class's box-impl. The raw value holds nanoseconds (low bit 0) or milliseconds (low bit 1) in its upper bits.
 */
fun box(rawValue: Long): Duration? =
    if (rawValue and 1L == 0L) (rawValue shr 1).nanoseconds else (rawValue shr 1).milliseconds
