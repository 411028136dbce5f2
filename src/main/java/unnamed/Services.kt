package unnamed

/** The SDK's services as the engineering panel reaches them: compliance. */
object Services {
    @JvmStatic
    fun compliance(): ComplianceChecker = ComplianceChecker
}
