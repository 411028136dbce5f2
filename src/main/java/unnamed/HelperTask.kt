package unnamed

/** Runs tasks on the app's primary background pool. */
object BackgroundRunner {
    @JvmStatic
    fun execute(task: Runnable) {
        DefaultPools.primaryPool.execute(task)
    }
}

/**
 * Background steps of the workers, chosen by kind. Kind 7 (TransitionApiRestartWorker) requests the
 * activity-transition updates again and reports the worker's success once the request is answered.
 */
class HelperTask(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> BaseObservable.enableTransitionUpdates { (target as PermissionHelper).postStatus(TaskResult.SUCCESS) }
        }
    }
}
