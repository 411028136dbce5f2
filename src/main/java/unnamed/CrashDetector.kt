package unnamed

/** The SDK's crash detector as its callers reach it: the host app's crash listener, and a simulated crash. */
class CrashDetector {
    @JvmField
    var listener: Any? = null

    /** A simulated crash is written to the event log as a crash-detection event. */
    fun simulateCrash(point: CrashPoint, status: DetectionStatus, severity: CrashSeverity) {
        Analytics.getInstance().log(AnalyticsEvent2.cd_generic_event,
            "simulated crash at ${point.lat},${point.lon} time ${point.time} status $status severity $severity")
    }
}
