package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A value handed to observers once per post; peekContent reads it without consuming it. */
class ContentEvent<T>(private val content: T?) {
    fun peekContent(): T? = content
}

/** Event values the vehicle screens post to their fragment. */
open class VehicleViewModel : ViewModel() {
    companion object {
        const val EVENT_TOAST = 1
        const val EVENT_DIALOG = 2
    }
}

/**
 * The vehicle detail screen's model: the title line of the vehicle (its name, or its licence plate) read from the
 * vehicle store each time the screen resumes, and the events the screen shows. Made, it fetches the enrollment's
 * vehicles and their services and recalls.
 */
class CarInfoViewModel(val vehicleId: String) : VehicleViewModel(), DefaultLifecycleObserver {
    val statusLiveData: LiveData<String> = MutableLiveData()
    val eventLiveData: LiveData<ContentEvent<Int>> = MutableLiveData()

    init {
        // The screen's enrollment fetch (EnrolmentFetchCoroutine): the enrollment's vehicles, stored as the
        // enrollment API's reply (MultiTaskHandler2), which then refreshes each vehicle's services and recalls.
        AppScopes.application.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val fetch = EnrolmentFetchCoroutine("enrollments/" + ServiceLocator.getSessionId() + "/vehicles", null)
                as suspend CoroutineScope.() -> String?
            MultiTaskHandler2.handleRequest(withContext(Dispatchers.IO, fetch), EnrollmentRequestType.ENROLLMENT_VEHICLES_REQUEST_TYPE)
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        val vehicle = ServiceLocator.getSecureStorage().getVehicles()?.firstOrNull { it?.id == vehicleId } ?: return
        (statusLiveData as MutableLiveData<String>).value = vehicle.name ?: vehicle.licensePlate
    }
}

/** Makes the vehicle screen's model for one vehicle. */
class VehicleViewModelFactory(private val vehicleId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CarInfoViewModel(vehicleId) as T
}
