package unnamed

/**
 * Where a crash report comes from, as its "simulation" value: a trip of a real drive, or a
 * simulated trip replayed to validate the SDK (DriveMode.SIMULATION).
 */
enum class ReportEnvironment(val value: Int) {
    PRODUCTION(0),
    SDK_VALIDATION(1)
}
