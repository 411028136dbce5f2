/*
 * Decides whether to show, replace or clear compliance notifications, or forwards restriction data
 * onward, depending on type. For type 1 the constructor registers the instance with the second
 * compliance monitor, and collectIssues packs both lists into a RestrictionUpdate and emits it.
 * For type 0, collectIssues picks the generic notification (id 90) or the wifi notification (id
 * 91), or cancels both. Posting is limited by an hour window and a minimum interval, measured from
 * a time stored under lp_ntf_pr_t_key. The companion functions post, cancel and log these
 * notifications.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.targatelematics.targadrive.R
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class ComplianceNotifier(val type: Int) : IssueSource {

    /**
     * For type 1 this is an EventEmitter of RestrictionUpdate; otherwise it is a list of
     * restriction types that are skipped when judging compliance. It is typed Any, so each use
     * casts it to the form its type implies.
     */
    val resTypes: Any

    init {
        when (type) {
            1 -> {
                resTypes = EventEmitter<RestrictionUpdate>()
                ObservableBase.getComplianceMonitor2().addListener(this)
            }
            else -> {
                // These three types never make the device non-compliant, even when flagged;
                // MOBILE_DATA is not in the list and is handled apart.
                resTypes = ArrayList<DeviceRestrictionType>()
                with(resTypes as ArrayList<DeviceRestrictionType>) {
                    add(DeviceRestrictionType.BACKGROUND_RESTRICTION)
                    add(DeviceRestrictionType.BLUETOOTH)
                    add(DeviceRestrictionType.NOT_SUPPORTED_OS)
                }
            }
        }
    }

    /** Type 1's restriction-update emitter, as the compliance stream (ServiceHolder2 kind 4) subscribes to it. */
    @JvmField
    val issueStore: Any = resTypes

    override fun collectIssues(restrictions: LinkedList<ValueHolder>, listId: LinkedList<FlaggedValue>) {
        when (type) {
            0 -> {
                // Without an active session the type 0 path neither posts nor cancels anything.
                if (ServiceLocator.isSessionActive()) {
                    val notificationConfig = (AppContainer.getInstance().configStore as TaggedHolder)
                        .getCameraConfig().appSettings.complianceNotification

                    var isCompliant = true
                    var compliantWifi = true
                    // WIFI sets compliantWifi from its flag, and the last WIFI entry wins. A
                    // flagged MOBILE_DATA entry counts only when at least one SIM is active. Any
                    // other flagged type not in resTypes makes the device non-compliant.
                    restrictions.forEach { _r ->
                        val r = _r as ValueHolder
                        if (r.type == DeviceRestrictionType.WIFI) {
                            compliantWifi = !r.flag
                        } else if (r.type == DeviceRestrictionType.MOBILE_DATA) {
                            if (!(resTypes as ArrayList<*>).contains(r.type) && r.flag) {

                                val hasEnoughData = DeviceUtils.getActiveSimCount(AppContainer.getInstance().context as Context) > 0
                                if (hasEnoughData)
                                    isCompliant = false
                            }
                        } else if (!(resTypes as ArrayList<*>).contains(r.type) && r.flag) {
                            isCompliant = false
                        }
                    }

                    // This is true only when no restriction failed and no listId entry is flagged;
                    // clean restrictions plus one flagged listId entry give false.
                    val healtyBT = if (isCompliant) {
                        var healthyBt = true
                        for (_id in listId) {
                            val id = _id as FlaggedValue
                            if (id.flag) {
                                healthyBt = false
                                break
                            }
                        }
                        healthyBt
                    } else {
                        false
                    }
                    // A wifi problem alone is enough to notify. When notifications are disabled,
                    // or no problem exists, the else branch cancels both ids.
                    if (notificationConfig.enabled && (!healtyBT || !compliantWifi)) {
                        // Hour window example: startTime 28800 and endTime 79200 become hours 8
                        // and 22, so posting may happen from 08:00 to 21:59. Outside the window
                        // nothing is posted or cancelled.
                        val calendar = Calendar.getInstance()
                        // notify only inside the configured hours of the day
                        if (calendar.get(Calendar.HOUR_OF_DAY) >= TimeUnit.SECONDS.toHours(notificationConfig.startTime)
                            && calendar.get(Calendar.HOUR_OF_DAY) < TimeUnit.SECONDS.toHours(notificationConfig.endTime)
                        ) {
                            val lastNotificationTime = (AppContainer.getInstance().storage as StorageManager).getLong("lp_ntf_pr_t_key")
                            // Posting needs more than minInterval seconds since the stored time.
                            // With minInterval 3600 and a post 1800 seconds ago, control goes to
                            // the else branch.
                            if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastNotificationTime) > notificationConfig.minInterval) {
                                // Both ids are cleared first, so only the notification posted next
                                // remains from this pair.
                                NotificationHelper(AppContainer.getInstance().context as Context?).notificationManager.cancel(null, 90)
                                cancelWifiNotification()
                                // When both problems exist, the generic notification takes
                                // precedence over the wifi one.
                                if (!healtyBT) {
                                    showGenericNotification()
                                } else {
                                    val appContext = AppContainer.getInstance().context as Context
                                    CommonUtils3.postTripNotification(
                                        appContext,
                                        R.string.complience_wifi_notification_title,
                                        R.string.complience_wifi_notification_text,
                                        91
                                    )
                                    logNotificationShown("wifi_cpl")
                                    NotificationLog.record("wifi_cpl")
                                }

                                // update time
                                (AppContainer.getInstance().storage as StorageManager).putLong(
                                    "lp_ntf_pr_t_key",
                                    System.currentTimeMillis(),
                                    false
                                )
                            } else {
                                // a shown wifi notification is replaced by the generic one
                                val am = (AppContainer.getInstance().context as Context).getSystemService(Context.NOTIFICATION_SERVICE)
                                val activeNotifications = (am as NotificationManager).activeNotifications
                                if (activeNotifications != null) {
                                    var isPresent = false
                                    for (n in activeNotifications) {
                                        if (n.id == 91) {
                                            isPresent = true
                                            break
                                        }
                                    }
                                    // This swap leaves the stored timestamp untouched, so it does
                                    // not restart the interval.
                                    if (isPresent && !healtyBT) {
                                        cancelWifiNotification()
                                        showGenericNotification()
                                    }
                                }
                            }
                        }
                    } else {
                        NotificationHelper(AppContainer.getInstance().context as Context?).notificationManager.cancel(null, 90)
                        cancelWifiNotification()
                    }
                }
            }
            else -> {
                // For non-zero types resTypes must be the emitter, which init creates only for
                // type 1.
                val dm = RestrictionUpdate(restrictions, listId)
                (resTypes as EventEmitter<RestrictionUpdate>).emit(dm)
            }
        }
    }

    companion object {
        /**
         * Posts id 90 with the generic texts, then records gen_cpl both as an analytics event and
         * in NotificationLog.
         */
        @JvmStatic
        fun showGenericNotification() {
            val appContext = AppContainer.getInstance().context as Context
            CommonUtils3.postTripNotification(
                appContext,
                R.string.complience_generic_notification_title,
                R.string.complience_generic_notification_text,
                90
            )
            logNotificationShown("gen_cpl")
            NotificationLog.record("gen_cpl")
        }

        /**
         * Cancels only id 91, with a null tag; collectIssues cancels id 90 inline.
         */
        @JvmStatic
        fun cancelWifiNotification() {
            val appContext = AppContainer.getInstance().context as Context?
            val notificationHelper = NotificationHelper(appContext)
            notificationHelper.notificationManager.cancel(null, 91)
        }

        /**
         * The event's last value is the key plus _displayed, for example wifi_cpl_displayed.
         */
        @JvmStatic
        fun logNotificationShown(key: String) {
            Analytics.getInstance().logEvent(
                AnalyticsEvent.app_action,
                "NA",
                "app_assistance",
                "notif",
                key + "_displayed"
            )
        }
    }
}
