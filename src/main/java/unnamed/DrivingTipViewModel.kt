package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home screen's driving-tip card model: the tip state the card observes, and the lifecycle of
 * the fragment that shows it.
 */
class DrivingTipViewModel : ViewModel() {
    val tipState = MutableLiveData<Any?>()
    var lifecycle: Lifecycle? = null

    fun attachLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /** Hands the current tip state to the card's observers again (a tapped driving-tip notification asks for it). */
    fun refresh() {
        tipState.value = tipState.value
    }
}
