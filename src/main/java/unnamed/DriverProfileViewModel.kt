package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The session driver's avatar and whether it has a photo; FlowCollector mode 7 fills them. */
class DriverProfileViewModel : ViewModel() {
    @JvmField
    val avatar = MutableStateFlow<Avatar?>(null)

    @JvmField
    val hasPhoto = MutableStateFlow(false)
}
