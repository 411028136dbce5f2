package unnamed

/** How severe a crash is. */
enum class CrashSeverity {
    MEDIUM
}
