package unnamed

/** Hands a simulated crash to the crash detector when posted. */
class CrashReplay(
    @JvmField val detector: CrashDetector,
    @JvmField val point: CrashPoint,
    @JvmField val status: DetectionStatus,
    @JvmField val severity: CrashSeverity,
) : Runnable {
    override fun run() {
        detector.simulateCrash(point, status, severity)
    }
}
