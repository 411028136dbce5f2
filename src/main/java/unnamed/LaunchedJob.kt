package unnamed

/** The job that a coroutine launch returns (kotlinx Job). */
typealias LaunchedJob = kotlinx.coroutines.Job
