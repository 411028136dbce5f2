package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes a screen's view model for the given driver id; kind 1 is the home qualifying card's (HistoryViewModel), kind 3
 * the send-feedback screen's.
 */
class FeedbackViewModelFactory(private val kind: Int, private val driverGuid: String?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        1 -> HistoryViewModel(driverGuid) as T
        3 -> FeedbackViewModel(driverGuid) as T
        else -> throw IllegalArgumentException("No view model of kind $kind")
    }
}

/** The view-model factory of a driver's screens as the home qualifying card names it. */
typealias ArgViewModelFactory = FeedbackViewModelFactory

/** ViewModelProvider's get by Kotlin class, as the home qualifying card calls it (the lifecycle library here takes a Class). */
operator fun <T : ViewModel> ViewModelProvider.get(modelClass: kotlin.reflect.KClass<T>): T = get(modelClass.java)

/** The fragments' observer lambdas of CallbackDispatcher under the name the home qualifying card gives them. */
typealias FragmentCallback = CallbackDispatcher
