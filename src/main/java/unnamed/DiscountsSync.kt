package unnamed

import com.privilia.bestdriver.data.model.DiscountsData
import com.privilia.ui.activities.main.dialogs.RateUsHelper
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The enrollment's discounts (`enrollments/{e}/discounts`, ServiceLocator.analytics, ComponentFactory kind 28), a synced
 * repository like DiscountPreviewRepository: [flush] asks the app's sync dispatcher for the list, a received list is
 * stored and its first entry published ([loadAndPublish]) into [currentItem] and [results], after which the rate-us
 * prompt is scheduled as the config sets it (RateUsHelper.checkPrompt).
 * Users: DriverSession/HistoryViewModel ([fetch]), ProfileViewModel, RewardsViewModel and the round discount ring
 * ([refreshResults]), the terms consent and RewardsViewModel.onStart ([flush]), ResumeCheckContinuation ([currentItem],
 * [loadAndPublish]). The held discounts are the signed-in driver's: the app data's wipe at each sign-in and log-out
 * drops them ([clear], through ServiceLocator.clearLazyData).
 */
class DiscountsSync(
    storage: LocalStorage,
    dependencies: FactoryRegistry?,
    dataSyncDispatcher: DataSyncDispatcher
) : BaseSyncRepository<DiscountsData>(storage, dependencies, dataSyncDispatcher), ClearData {

    /** The discounts last published (null until the first load). */
    @JvmField
    val currentItem = AtomicReference<DiscountsData?>()

    /** Every published discounts entry, the latest first for a new subscriber (a new subject once the held ones are dropped). */
    @JvmField
    @Volatile
    var results: BehaviorSubject<DiscountsData> = BehaviorSubject.create()

    override fun getDataClass(): Class<*> = DiscountsData::class.java

    override fun createDataKey(): DataKey = DataKey(0, DiscountsData::class.java)

    override fun clearPendingItem() {
        currentItem.set(null)
        results = BehaviorSubject.create()
    }

    override fun clear() = clearPendingItem()

    /** A received list is stored; once stored, its first entry is published. */
    override suspend fun isApplicable(data: List<*>?) {
        if (data != null && createChecker(data).await()) {
            loadAndPublish()
        }
    }

    /** Reads the stored discounts back and publishes the first entry (an empty store publishes nothing). */
    suspend fun loadAndPublish() {
        val items = fetchAll().await()
        if (items.isNotEmpty()) {
            val item = items[0]
            currentItem.set(item)
            results.onNext(item)
            // The rate-us prompt's eligibility reads the published discounts (the driver's trip count).
            RateUsHelper.getInstance().checkPrompt()
        }
    }

    /** Requests the discounts from the server; the reply is stored and published. */
    fun flush() {
        requestSync(true)
    }

    /** The current discounts: the published entry, else the stored one (empty when there is none). */
    fun fetch(): Maybe<DiscountsData> = Maybe.fromCallable<DiscountsData> {
        currentItem.get() ?: runBlocking { fetchAll().await() }.firstOrNull()?.also { currentItem.set(it) }
    }.subscribeOn(Schedulers.io())

    /** The current discounts, read afresh on each subscription ([fetch]; ProfileViewModel's profile state). */
    @JvmField
    val updates: Maybe<DiscountsData> = fetch()

    /** Requests fresh discounts and hands back the published ones, the current one first. */
    fun refreshResults(): Observable<DiscountsData> {
        if (currentItem.get() == null) {
            AppScopes.application.launch(Dispatchers.IO) { loadAndPublish() }
        }
        flush()
        return results
    }
}
