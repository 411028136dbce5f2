package unnamed

/** The step a device dump starts from. */
enum class DumpStep {
    start
}
