package unnamed

import java.lang.ref.WeakReference

/**
 * The crash (FNOL) notification's keeper: the active crash notification is the CrashData2 stored as "f_ch_dt",
 * shown in the app through the main screen's FNOL controller while the config's fnol timeout has not passed.
 */
class FnolManager(@JvmField val preferences: StorageManager) {
    lateinit var mIFnolUiController: WeakReference<FnolUiController>

    /** The app config the timeout is read from. */
    val configManager: TaggedHolder
        get() = AppContainer.getInstance().configStore as TaggedHolder

    /** The stored crash notification, or null when there is none. */
    fun getActiveNotification(): CrashData2? {
        val json = preferences.getString("f_ch_dt") ?: return null
        return AppServices.getGson().fromJson(json, CrashData2::class.java)
    }

    companion object {
        /** The manager over the app's storage, made on first use. */
        @JvmStatic
        val instance: FnolManager by lazy { FnolManager(AppContainer.getInstance().storage as StorageManager) }

        /** Logs a crash-notification event with the crash id through the app's analytics. */
        @JvmStatic
        fun logEvent(event: AnalyticsEvent2, id: String?) {
            Analytics.getInstance().log(event, id)
        }
    }
}
