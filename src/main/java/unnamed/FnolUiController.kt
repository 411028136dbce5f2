package unnamed

import android.content.Context
import java.text.DateFormat
import java.util.Date

/**
 * The main screen's crash (FNOL) notification UI, driven by FnolManager: MainActivity makes one and hands it to the
 * manager on resume; the manager shows the active crash notification through it. The dialog is made on first use.
 */
class FnolUiController(context: Context, fnolManager: FnolManager) {
    @JvmField
    val dialogLazy: Lazy<FnolDialogHolder> = lazy { FnolDialogHolder(context, fnolManager) }

    /**
     * Shows the crash's time and place. The first showing stamps notificationShowTime into the stored notification,
     * so that the fnol timeout counts from when the driver saw it.
     */
    fun showNotification(notification: CrashData2) {
        if (notification.notificationShowTime == null) {
            notification.notificationShowTime = System.currentTimeMillis()
            dialogLazy.value.presenter.preferences.putString("f_ch_dt", AppServices.getGson().toJson(notification), true)
        }
        val time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(notification.timestamp))
        dialogLazy.value.show(time, notification.address)
        FnolManager.logEvent(AnalyticsEvent2.cd_acn_notification_displayed, notification.crashId)
    }
}
