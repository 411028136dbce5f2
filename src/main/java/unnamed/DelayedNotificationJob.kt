package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Kind 2: shows the general compliance notification 3 seconds after launch, so that the app can be sent to the
 * background first (engineering panel action 47).
 */
class DelayedNotificationJob(@JvmField val kind: Int, @JvmField val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        Handler(Looper.getMainLooper()).postDelayed({ NotificationDebug.show() }, 3000L)
        return Unit
    }
}
