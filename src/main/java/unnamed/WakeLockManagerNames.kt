package unnamed

// WakeLockManager names its tick task, its time source and its log call by names of their own; these join them to
// the classes that do that work.

/** The task posted every 200 ms while the manager runs: DispatchTask kind 5 (the alarm tick). */
typealias WakeLockTask = DispatchTask

/** The manager's time source. */
typealias SystemClockProvider = Clock

/** Logs a lock line as logIfEnabled does with both defaults (mask 12): always, as the basic lock event. */
fun ModeHandler.log(tag: String?, message: String?) {
    ModeHandler.logIfEnabled(this, tag, message, false, false, 12)
}
