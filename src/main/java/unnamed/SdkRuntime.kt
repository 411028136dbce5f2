package unnamed

import android.content.Context
import com.privilia.intsdk.SdkConfigManager
import com.privilia.intsdk.SdkCore

/**
 * The embedded SDK's state as DispatchingReceiver's kind 24 (the SDK's system-broadcast receiver) and WorkPolicyHelper
 * read it, joined to SdkCore: the SDK is "started" once SdkCore's info (version, build, licence config) is loaded.
 */
fun SdkCore.isStarted(): Boolean = SdkConfigManager.getInstance().sdkVersion != null

/** The SDK is initialised once the app has handed over its context (AppServices); SdkState stays the licence enum. */
object SdkInitState {
    @JvmStatic
    fun isInitialized(): Boolean = AppServices.appContext != null
}

/** Starts the SDK if it is not yet: SdkCore loads its info. */
object SdkRuntime {
    @JvmStatic
    fun ensureStarted() {
        val core = SdkCore.getInstance()
        if (!core.isStarted()) {
            core.refresh()
        }
    }
}

/**
 * Kind 24's scheduler: on power, Wi-Fi, Bluetooth, location and data-saver changes the SDK's background work is
 * scheduled again, which is SystemUtils.rescheduleWorkers. The name TaskScheduler stays with the Rx scheduler.
 */
class SdkScheduler private constructor() {
    /** Cancels and enqueues the SDK's workers again; `force` is what the callers pass, and every call reschedules. */
    @Suppress("UNUSED_PARAMETER")
    fun reschedule(force: Boolean) = SystemUtils.rescheduleWorkers()

    companion object {
        private val instance = SdkScheduler()

        @JvmStatic
        fun getInstance(): SdkScheduler = instance
    }
}

/** Kind 24's connectivity target: a connectivity change schedules the SDK's work again, as the sibling cases do. */
open class ConnectivityHandler {
    open fun onConnectivityChanged(context: Context) {
        SdkScheduler.getInstance().reschedule(true)
    }

    companion object {
        @JvmStatic
        fun onConnectivityChanged(handler: ConnectivityHandler, context: Context) = handler.onConnectivityChanged(context)
    }
}
