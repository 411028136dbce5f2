package unnamed

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/** One run of a worker, queued under its one-time name; a run already queued under that name is kept. */
class WorkerRun(private val worker: Class<out ListenableWorker>, private val name: String) {
    fun start() {
        val context = AppContainer.getInstance().context
        WorkManager.getInstance(context)
            .enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(worker).build())
    }

    /**
     * The worker's periodic run, every 24 hours on a connected network (as the app's other daily data workers,
     * BlueToothDataWorker and WifiDataWorker), queued under the name as unique periodic work; one already queued is kept.
     */
    fun startDaily() {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        WorkManager.getInstance(AppContainer.getInstance().context).enqueueUniquePeriodicWork(name,
            ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequest.Builder(worker, 24L, TimeUnit.HOURS).setConstraints(constraints).build())
    }
}

/**
 * The driving scores' sync: the stats worker's one-time run (WorkerController kind 8's request). reset drops a run
 * still queued; setEnabled(true) queues a run, false drops it.
 */
class ScoringSync {
    private val spec = WorkerController(8)

    fun reset() {
        WorkManager.getInstance(AppContainer.getInstance().context).cancelUniqueWork(spec.name2)
    }

    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            WorkManager.getInstance(AppContainer.getInstance().context)
                .enqueueUniqueWork(spec.name2, ExistingWorkPolicy.KEEP, spec.preferences)
        } else {
            reset()
        }
    }
}
