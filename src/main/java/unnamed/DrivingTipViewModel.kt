package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The home screen's driving-tip card model: the tip state the card observes, and the lifecycle of
 * the fragment that shows it.
 */
class DrivingTipViewModel : ViewModel() {
    val tipState = MutableLiveData<Any?>()
    var lifecycle: Lifecycle? = null

    fun attachLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        loadTip()
    }

    /**
     * Publishes the tip for the most frequent driving problem of the recent trips (DrivingProblemNotifier), chosen
     * with the app config's driving tips settings (as the trip end's tip notification chooses them).
     */
    fun loadTip() {
        val config = (AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().settings.tipsConfig
        viewModelScope.launch(Dispatchers.IO) { DrivingProblemNotifier(config, this@DrivingTipViewModel).notifyDrivingProblem() }
    }

    /** Hands the current tip state to the card's observers again (a tapped driving-tip notification asks for it). */
    fun refresh() {
        tipState.value = tipState.value
    }
}
