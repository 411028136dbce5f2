package unnamed

import android.app.Activity
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The simulator's sync (ClickHandler4 kind 28, launched with the completion it is handed): the simulation file
 * list is loaded again through SimulationFileLoader, and the session's syncing flag is cleared when it ends, so
 * that the next tap can sync again.
 */
class SyncJob(
    private val session: DownloadSession,
    private val activity: Activity,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() {
        try {
            SimulationFileLoader(activity as SimulatorActivity).load()
        } finally {
            session.syncing = false
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)
}
