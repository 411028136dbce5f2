package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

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
}
