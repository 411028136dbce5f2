package unnamed

/** The remote-command request in flight: the task that its response completes. */
class CommandRequest(@JvmField val task: Any?)
