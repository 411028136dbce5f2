package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session driver's details (the driver, the nationally formatted phone number, whether an email
 * is set and whether the account is the owner's); FlowCollector mode 8 fills them.
 */
class DriverDetailsViewModel : ViewModel() {
    @JvmField
    val driver = MutableStateFlow<DriverData?>(null)

    @JvmField
    val phoneNumber = MutableStateFlow("")

    @JvmField
    val hasEmail = MutableStateFlow(false)

    @JvmField
    val isOwner = MutableStateFlow(false)
}
