package unnamed

/** A device setting's compliance check. */
class SettingCheck(type: Any?, failed: Boolean) : CheckResult(type, failed)
