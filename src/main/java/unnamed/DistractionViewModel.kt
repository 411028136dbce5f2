package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.targatelematics.targadrive.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * The view model of the home screen's distraction card (DistractionFragment, its binding HomeDistractionCardBinding
 * and the drivers' percent-bar rows of PercentBarBinding). The drivers follow the user item repository's state; while
 * the screen is started the distraction repository delivers the week's data; refreshViews turns both into the rows.
 */
class DistractionViewModel : InsuranceCardObserver() {
    /** The distraction data's repository: the refresh alert's button invalidates it and syncs it again. */
    @JvmField
    val userRepository = ServiceLocator.distractionDataSyncLazy.value as DistractionDataSync

    /** The enrollment's drivers (DriverData), as the user repository holds them. */
    @JvmField
    val drivers = MutableLiveData<List<DriverData>?>()

    /** A tapped driver's row (PercentBarBinding): delivered once, the fragment opens the invite sheet for it. */
    @JvmField
    val driverSelection = SingleEvent<DriverData>()

    /** The card's rows (buildCardList), which CaseDispatcher case 0 draws. */
    @JvmField
    val cards = MutableLiveData<List<DriverDistraction>>()

    @JvmField
    val headerTitle = MutableLiveData<String>()

    @JvmField
    val todayTitle = MutableLiveData<String>()

    @JvmField
    val imageResource = MutableLiveData<Int>()

    /** The national average (the week's overall score) that the card's title shows. */
    @JvmField
    val nationalAverage = MutableLiveData<String?>()

    @JvmField
    val offlineAlertVisible = MutableLiveData<Boolean>()

    @JvmField
    val alertType = MutableLiveData<Int>()

    /** Fired after refreshViews has published new rows. */
    @JvmField
    val refreshEvent = SingleEvent<Unit>()

    /** The last distraction info (the week and its update time) the repository delivered (null until the first delivery). */
    @Volatile
    var distractionData: DistractionInfo? = null

    /** The drivers the rows are matched against. */
    val cardConfig: List<DriverData>?
        get() = drivers.value

    private var subscription: Disposable? = null

    init {
        @Suppress("UNCHECKED_CAST")
        val state = (AppContainer.getInstance().services as ServiceHolder2).userItemRepository.stateHolder as StateFlow<List<DriverData>?>
        viewModelScope.launch { state.collect { drivers.value = it } }
    }

    override fun onStart(owner: LifecycleOwner) {
        subscription = userRepository.fetchData().subscribe { info ->
            distractionData = info
            nationalAverage.postValue(info?.data?.overallScore?.toString())
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        subscription?.dispose()
        subscription = null
    }

    /**
     * One row per week's stat of the given drivers (matched by guid), in the data's order; none without data. A row's
     * percent is the driver's score (null without trips); each row carries the week's overall score and the update
     * date, which is hidden while no update time is stored.
     */
    fun buildCardList(info: DistractionInfo?, drivers: List<DriverData>?): List<DriverDistraction> {
        info ?: return emptyList()
        return info.data.weeklyStats.orEmpty().mapNotNull { stat ->
            drivers.orEmpty().firstOrNull { it.driverGuid == stat.driverGuid }?.let { driver ->
                DriverDistraction().apply {
                    this.driver = driver
                    // The avatar as the drivers' list makes it: the first name's initial in the driver's state colour.
                    avatar = Avatar("1", driver.driverGuid, driver.firstName.orEmpty().take(1), ColorUtils.getColor(
                        AppContainer.getInstance().context as android.content.Context,
                        if (driver.isActive) R.color.active_driver_color else R.color.non_active_driver_color), driver.avatarUrl)
                    // The bars take fractions: the server's scores are percents.
                    percent = if (stat.isHaveTrips) stat.leaderboardScore.toBigDecimal().movePointLeft(2) else null
                    overallScore = info.data.overallScore.toBigDecimal().movePointLeft(2)
                    updateDate = DateUtils.formatMediumDate(Date(info.lastUpdateTime), Locale.getDefault())
                    hidden = info.lastUpdateTime == 0L
                }
            }
        }
    }

    /** A one-shot event (MultiModeLiveData kind 2): the value set by select/call reaches one observer once. */
    class SingleEvent<T> : MultiModeLiveData(2) {
        fun select(value: T) = setValue(value)

        fun call() = setValue(null)
    }
}

/** The refresh alert's invalidate (HomeDistractionCardBinding): drops the cached distraction data before the sync. */
fun DistractionDataSync.invalidate() = clearCache()
