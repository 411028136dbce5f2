package unnamed

import java.util.concurrent.Executor

/** Runs background tasks on its executor; schedules the services-config (endpoint) request. */
class WorkScheduler(private val executor: Executor) {
    fun getExecutor(): Executor = executor

    companion object {
        /** Fetches the core services config (client/config/services/core); force sends config_ver 0. */
        @JvmStatic
        fun scheduleEndpointRequest(force: Boolean) {
            AppServices.configController.fetchCoreConfig(force, true, FetchResultHandler(8))
        }
    }
}
