package unnamed

/** A permission's compliance check. */
class PermissionCheck(type: Any?, failed: Boolean) : CheckResult(type, failed)
