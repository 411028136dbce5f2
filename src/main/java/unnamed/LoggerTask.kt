package unnamed

import android.os.Handler
import android.os.Looper

/** The thread the app's event log flushes on. */
val Analytics.handler: Handler
    get() = LoggerTask.handler

/** Kind 9: flushes the app's event log. */
class LoggerTask(@JvmField val kind: Int, @JvmField val logger: Analytics) : Runnable {
    companion object {
        @JvmField
        val handler = Handler(Looper.getMainLooper())
    }

    override fun run() {
        logger.disposeNow()
    }
}
