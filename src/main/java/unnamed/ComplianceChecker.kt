package unnamed

/**
 * The compliance monitor's current checks: the device settings (a DeviceRestrictionType each) and the permissions,
 * each flagged when it fails.
 */
object ComplianceChecker {
    fun settingChecks(): List<SettingCheck> =
        (ObservableBase.getComplianceMonitor2().getSensorUpdates() as List<PermissionItem>).map { SettingCheck(it.type, it.flag) }

    fun permissionChecks(): List<PermissionCheck> =
        (ObservableBase.getComplianceMonitor2().getSensorList() as List<PermissionItem>).map { PermissionCheck(it.type, it.flag) }

    /** The app-lock and other stored compliance settings. */
    fun settings(): ComplianceSettings = ComplianceSettings
}
