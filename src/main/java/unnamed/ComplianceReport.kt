package unnamed

/** The compliance checks as one report: the failed settings and permissions by name. */
class ComplianceReport(
    @JvmField val failedSettings: List<String>,
    @JvmField val failedPermissions: List<String>,
) {
    companion object {
        @JvmStatic
        fun build(settings: List<CheckResult>, permissions: List<CheckResult>): ComplianceReport =
            ComplianceReport(
                settings.filter { it.failed }.map { it.type.toString() },
                permissions.filter { it.failed }.map { it.type.toString() })
    }
}
