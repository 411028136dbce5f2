package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes a screen's view model for the given driver id; kind 3 is the send-feedback screen's. */
class FeedbackViewModelFactory(private val kind: Int, private val driverGuid: String?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        3 -> FeedbackViewModel(driverGuid) as T
        else -> throw IllegalArgumentException("No view model of kind $kind")
    }
}
