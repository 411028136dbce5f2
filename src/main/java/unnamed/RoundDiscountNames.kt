package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

/** The round discount screen's value: the user's discount (percent) from the discounts list. */
class DiscountData(val discountValue: BigDecimal)

/**
 * The round discount screen's model for one user: [discount] is made on first use, seeded with a zero discount (as
 * DriverSession's driver state is) and then set from each discounts record DiscountsSync (ServiceLocator.analytics)
 * holds and publishes (refreshResults, as the discount card reads them), the entry for [userId].
 */
class RoundDiscountViewModel(val userId: String) : ViewModel() {
    private var subscription: Disposable? = null

    val discount: Lazy<LiveData<DiscountData>> = lazy {
        val liveData = MutableLiveData(DiscountData(BigDecimal.ZERO))
        subscription = ServiceLocator.analytics.refreshResults()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ data -> liveData.value = DiscountData(data.getDiscountAmount(userId)) }, { error -> error.printStackTrace() })
        liveData
    }

    override fun onCleared() {
        subscription?.dispose()
    }
}

/** Makes the user screens' view models for one user id; kind 2 is the round discount screen's. */
class UserViewModelFactory(val kind: Int, private val userId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        2 -> RoundDiscountViewModel(userId) as T
        else -> throw IllegalArgumentException("Unknown user view model kind $kind for $modelClass")
    }
}

/**
 * The round discount screen's info popup (kind 13), made on first use and anchored at the screen's info line;
 * ActionDispatcher kind 16 shows it.
 */
class ArgsLoader(val kind: Int, private val fragment: RoundDiscountFragment) : () -> InfoPopup {
    override fun invoke(): InfoPopup =
        InfoPopup(fragment.requireContext(), fragment.requireBinding().infoText)
}

/**
 * Hands each discount value to its screen (kind 29: the round discount screen keeps it and redraws its ring, in the
 * chart's discount mode: the ring runs to the percentage, the centre shows it with its % sign).
 */
class DiscountDataHandler(val kind: Int, private val fragment: RoundDiscountFragment) : Transformer {
    override fun transform(source: Any?): Any? {
        val value = source as DiscountData
        fragment.data = value
        val chart = fragment.getBinding()?.discountChart ?: return Unit
        chart.setDiscountUI(value.discountValue.toInt())
        chart.discount = true
        chart.animateTo(value.discountValue.toInt(), 0)
        return Unit
    }
}
