package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privilia.bestdriver.data.model.VehicleData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/**
 * The digital insurance card screen's view model. Its repository is the policy's sync (the plan info the policy
 * screens show, AnalyticsServices.policySync), which the screen refreshes when its view goes. The card shows the
 * insured, the signed-in driver among the enrolment's stored drivers ("p_en_dr__j", as FeedbackViewModel finds
 * them), and the policy number, which the app reads from the stored vehicles (the first one's, as the vehicles
 * and personal-info mails do). The card reads them again each time the drivers sync stores the drivers.
 */
class InsuranceCardViewModel : InsuranceCardObserver() {
    @JvmField
    val repository: PolicySync = AnalyticsServices.policySync.value

    /** The enrolment's drivers, as the drivers sync stores them (the user item repository's state), for the binding. */
    @JvmField
    val drivers = MutableLiveData<Any?>()

    init {
        val state = (AppContainer.getInstance().services as ServiceHolder2).userItemRepository.stateHolder as StateFlow<*>
        viewModelScope.launch { state.collect { drivers.value = it } }
    }

    /** The insured's first and last name; null when no driver is stored for the session's driver. */
    val insuredName: String?
        get() {
            val json = (AppContainer.getInstance().storage as StorageManager?)?.getString("p_en_dr__j") ?: return null
            val drivers = JsonConfig.json.decodeFromString(ListSerializer(DriverData.serializer()), json)
            val driver = drivers.firstOrNull { it.driverGuid == AppServices.userData.getDriverGuid() } ?: return null
            return listOfNotNull(driver.firstName, driver.lastName).joinToString(" ")
        }

    /** The policy number of the stored vehicles; null while none is stored. */
    val policyNumber: String?
        get() = (ServiceLocator.getSecureStorage().getVehicles()?.firstOrNull() as VehicleData?)?.policyNumber
}
