package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import kotlinx.serialization.builtins.ListSerializer

/**
 * State of the send-feedback screen of the driver with the given id. The screen observes each
 * value: whether the text can be sent (subjectData), the keyboard to hide (attachmentData),
 * the screen to finish without asking (validationData), no connection (sendingData), the sending
 * progress (successData), the feedback sent (errorData), the discard question (cancelData) and
 * closing the screen (closeData).
 */
class FeedbackViewModel(@JvmField val driverGuid: String?) : ViewModel() {

    /** The feedback text, bound two-way to the text field. */
    @JvmField
    val message = ObservableValue<String>()

    /** Sending is offered only for a text that is not blank. */
    val subjectData: LiveData<Boolean> = message.map { text -> !text.isNullOrBlank() }
    val attachmentData = MutableLiveData<Boolean>()
    val validationData = MutableLiveData<Boolean>()
    val sendingData = MutableLiveData<Boolean>()
    val successData = MutableLiveData<Any>()
    val errorData = MutableLiveData<Boolean>()
    val cancelData = MutableLiveData<Boolean>()
    val closeData = MutableLiveData<Boolean>()

    /** The screen's and the send action's names for the text. */
    val textData: ObservableValue<String> get() = message
    val messageText: ObservableValue<String> get() = message

    /** The send action's name for the no-connection signal. */
    val noConnection: MutableLiveData<Boolean> get() = sendingData

    /** The app container, whose context the send action checks the connection with. */
    val contextHolder: AppContainer get() = AppContainer.getInstance()

    /** Set when sending starts; the screen then hides the keyboard (attachmentData). */
    val sending: MutableLiveData<Boolean> get() = attachmentData

    /** The driver the feedback is sent for (driverGuid): nothing is sent without one. */
    val pendingRequest: String? get() = driverGuid

    /**
     * The driver's stored data (the enrolment's drivers, "p_en_dr__j"), whose e-mail and phone go
     * with the feedback; null when none is stored for driverGuid.
     */
    val settings: DriverData?
        get() {
            val json = (AppContainer.getInstance().storage as StorageManager?)?.getString("p_en_dr__j") ?: return null
            val drivers = JsonConfig.json.decodeFromString(ListSerializer(DriverData.serializer()), json)
            return drivers.firstOrNull { it.driverGuid == driverGuid }
        }
}
