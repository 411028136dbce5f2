package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/**
 * The account screen's personal details: the signed-in driver's name, e-mail and phone number, read from the
 * enrolment's stored drivers ("p_en_dr__j", the list UserItemRepository keeps) each time the screen starts and each
 * time the drivers sync stores the drivers (the user item repository's state, as InsuranceCardViewModel follows it).
 */
class PersonalViewModel : ViewModel(), DefaultLifecycleObserver {
    val userName = MutableLiveData<String>()
    val userEmail = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()

    init {
        val state = (AppContainer.getInstance().services as ServiceHolder2).userItemRepository.stateHolder as StateFlow<*>
        viewModelScope.launch { state.collect { readDriver() } }
    }

    override fun onStart(owner: LifecycleOwner) = readDriver()

    private fun readDriver() {
        val json = (AppContainer.getInstance().storage as StorageManager).getString("p_en_dr__j") ?: return
        val drivers = JsonConfig.json.decodeFromString(ListSerializer(DriverData.serializer()), json)
        val guid = AppServices.userData.getDriverGuid()
        val driver = drivers.firstOrNull { it.driverGuid == guid } ?: return
        userName.value = listOfNotNull(driver.firstName, driver.lastName).joinToString(" ")
        userEmail.value = driver.email
        phoneNumber.value = driver.cellNumber
    }
}

/** The account screen's settings helper slot (SettingsPersonalFragment.settingsHelper). */
class PersonalSettingsHelper
