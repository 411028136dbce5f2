package unnamed

/** Where a device dump stands. */
enum class DumpState {
    idle
}
