package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The drivers' sync that ConnectionLaunchJob launches in the repository's scope: the enrollment's drivers from the
 * server (EnrollmentDriversService) are saved as the repository's value, which stores them ("p_en_dr__j") and
 * publishes them to the screens. Without an enrollment nothing is fetched; a failed fetch keeps the stored drivers.
 */
class SyncAction(
    private val repository: UserItemRepository,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The launched block: runs [run] in the coroutine of [completion]. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (::run).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        val enrollmentId = repository.userData.getEnrollmentId()
        if (enrollmentId.isNullOrEmpty()) {
            return
        }
        val drivers = try {
            repository.driversService.getEnrollmentDrivers(enrollmentId).list
        } catch (e: Exception) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "drivers sync: " + e.message)
            return
        }
        repository.saveValue(drivers)
    }
}
