package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The session driver's full name; FlowCollector mode 4 fills it from the stored driver. */
class DriverNameViewModel : ViewModel() {
    @JvmField
    val driverName = MutableStateFlow("")
}
