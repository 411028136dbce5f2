package unnamed

import androidx.work.Logger

/** The log tag of the work constraints checks. */
object ConstraintsLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
