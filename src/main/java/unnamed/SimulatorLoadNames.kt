package unnamed

import com.privilia.engineering_tools.simulator.playback.SimulatorActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** The simulator trip list's order (KeyedComparator 8: by file set name). */
typealias SwitchComparator = KeyedComparator

/** The trip list refresh as the simulation file loader starts it, with the completion it is handed (none). */
fun TripsRefreshCoroutine(activity: SimulatorActivity, fileSets: Array<SimulationFileSet>, completion: Continuation<*>?) =
    TripsRefreshCoroutine(activity, fileSets)

/** Runs the loader's last step in another coroutine context (the main thread for the trip list). */
object ContextSwitcher {
    suspend fun runIn(context: CoroutineContext, refresh: TripsRefreshCoroutine) = withContext(context) {
        refresh.refresh()
    }
}
