/*
 * Builds the list of assistance issues from two lists of flagged entries plus live checks, and
 * publishes it through store. Permission entries add at most one issue. Flagged device
 * restrictions map to issues, and some of those are hidden by a setting or by device state.
 * Notification-channel and update checks can append more. The list is sorted before publishing, so
 * the order in which issues are found does not set the order they are shown in.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import java.util.LinkedList
// The brands device manager is AppServices'; the autostart state is DetectionState.
import unnamed.AppServices as AppComponent
import unnamed.DetectionState as ToggleState

class IssueCollector(val context: Context) : IssueSource {
    
    /**
     * Each collectIssues call ends by passing a newly built list to publish, which is empty when
     * nothing is flagged.
     */
    val store = IssueStore()
    /**
     * Read once at construction, so the branches that use this snapshot see the config as it was
     * then; the cast throws ClassCastException if configStore is not a TaggedHolder.
     */
    val settings: SettingsSnapshot = (AppContainer.getInstance().configStore as TaggedHolder)
        .getCameraConfig().settings

    init {
        // In init, so it runs after the property initializers above; store and settings already
        // exist when this object is registered as a listener.
        ObservableBase.getComplianceMonitor2().addListener(this)
    }

    /** Re-checks the device's compliance now (the compliance monitor's setEnabled(true)); collectIssues then publishes. */
    fun enableComplianceMonitor() {
        ObservableBase.getComplianceMonitor2().setEnabled(true)
    }

    override fun collectIssues(
        deviceState: LinkedList<ValueHolder>,
        operationalState: LinkedList<FlaggedValue>,
    ) {
        val issues = mutableListOf<Issue>()

        // Only the first flagged permission entry is reported
        for (ac in operationalState) {
            if (!ac.flag) continue
            when (ac.type) {
                PermissionType2.AUTO_RESET_PERMISSIONS ->
                    issues.add(Issue(AssistanceIssue.AUTO_RESET_PERMISSION))
                // A flagged NOTIFICATIONS entry ends the loop without adding anything, so
                // notifications are reported only through the channel check below. For example,
                // with [unflagged X, flagged AUTO_RESET_PERMISSIONS, flagged Y], only
                // AUTO_RESET_PERMISSION is added.
                PermissionType2.NOTIFICATIONS -> break
                else ->
                    issues.add(Issue(AssistanceIssue.MANDATORY_PERMISSION))
            }
            break
        }

        val ctx = context

        for (ac in deviceState) {
            if (!ac.flag) continue
            // A type that is not a DeviceRestrictionType throws ClassCastException, and a
            // restriction with no mapping gives null and is skipped.
            val issue = when (ac.type as DeviceRestrictionType) {
                DeviceRestrictionType.POWER_SAVING_MODE ->
                    AssistanceIssue.POWER_SAVE_MODE
                DeviceRestrictionType.WIFI ->
                    AssistanceIssue.WIFI_DISABLED
                DeviceRestrictionType.WIFI_SCAN ->
                    AssistanceIssue.WIFI_SCAN_DISABLED
                DeviceRestrictionType.BACKGROUND_DATA_USE_RESTRICTION ->
                    AssistanceIssue.BACK_GROUND_DATA_RESTRICTION
                DeviceRestrictionType.BATTERY_OPTIMIZATION ->
                    AssistanceIssue.BATTERY_OPTIMIZATION_MODE
                DeviceRestrictionType.BLUETOOTH ->
                    AssistanceIssue.BT_DISABLED
                DeviceRestrictionType.MOBILE_DATA ->
                    AssistanceIssue.MOBILE_DATA_DISABLED
                DeviceRestrictionType.AIRPLANE_MODE ->
                    AssistanceIssue.AIRPLANE_MODE
                DeviceRestrictionType.LOCATION_SERVICES_HIGH_ACCURACY ->
                    AssistanceIssue.LOCATION_DISABLED
                DeviceRestrictionType.NOT_SUPPORTED_OS ->
                    AssistanceIssue.OS_VERSION_NOT_SUPPORTED
                DeviceRestrictionType.APP_LOCK_MODE ->
                    AssistanceIssue.APP_LOCK_DISABLED
                DeviceRestrictionType.AUTOSTART_MODE ->
                    AssistanceIssue.AUTOSTART_DISABLED
                else -> null
            }
            if (issue != null) {
                val settings1 = settings
                // Some issues are only shown when their setting allows it
                val visible = when (issue.ordinal) {
                    // These branches match on the enum ordinal, so reordering or inserting
                    // AssistanceIssue constants changes which issue each branch gates; issues
                    // without a branch are always shown.
                    11 ->
                        settings1.primaryAlert.enabled
                    15 ->
                        settings1.secondaryAlert.enabled
                    6 ->
                        settings1.countedAlert.enabled && ContextCounts.count(ctx) > 0
                    // This branch and the next re-read the config on every call instead of using
                    // the construction-time snapshot, and each needs both the device state and its
                    // alert setting.
                    8 ->
                        AppComponent.brandsDeviceManager.getState()
                            .getLockState() == LockState.APP_UNLOCKED &&
                            (AppContainer.getInstance().configStore as TaggedHolder)
                                .getCameraConfig().settings.appLockAlert.enabled
                    14 ->
                        AppComponent.brandsDeviceManager.getState()
                            .getToggleState() == ToggleState.OFF &&
                            (AppContainer.getInstance().configStore as TaggedHolder)
                                .getCameraConfig().settings.toggleOffAlert.enabled
                    else ->
                        true
                }
                if (visible) {
                    issues.add(Issue(issue))
                }
            }
        }

        // App notifications channel check (Android O+)
        val hasNotificationChannel = PermissionUtil.areNotificationsEnabled(
            NotificationHelper(ctx).notificationManager
        ) && run {
            // From API 26 both channels must also be unblocked; an importance of 0
            // (IMPORTANCE_NONE) on either one marks notifications as disabled.
            if (Build.VERSION.SDK_INT >= 26) {
                val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
                ChannelUtil.mainChannel(nm).getImportance() != 0 &&
                    ChannelUtil.secondaryChannel(nm).getImportance() != 0
            } else {
                true
            }
        }
        if (!hasNotificationChannel) {
            issues.add(Issue(AssistanceIssue.NOTIFICATIONS_DISABLED))
        }

        // Available app update check
        UpdateState.refresh()
        // A set flag alone is not enough; a pending update must also exist.
        if (UpdateState.updateAvailable && UpdateState.pendingUpdate != null) {
            issues.add(Issue(AssistanceIssue.NEW_APP_VERSION))
        }

        // Sort the issues
        val comparator = IssueComparator(0)
        CollectionsUtil.sortWith(issues, ComparatorWrapper(comparator, 0))

        store.publish(issues)
    }
}
