package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * MainActivity's own view model: the states its prompt handler (MainActivityPromptHandler kinds 0-5)
 * observes. screenEvent carries the app-assistance prompt events, alertState asks for the settings
 * screen, drivingState tells whether a trip is being recorded, dialogState closes the screen,
 * bannerState carries an in-app message and toastEvent a URL to open.
 */
class MainActivityViewModel : ViewModel() {
    val screenEvent = EventBuffer<PromptEvent>()
    val alertState = EventBuffer<Boolean>()
    val drivingState = EventBuffer<Boolean>()
    val dialogState = EventBuffer<Boolean>()
    val bannerState = EventBuffer<InAppMessageDialogDetails>()
    val toastEvent = EventBuffer<String>()

    /**
     * Registered on the process lifecycle by MainActivity: when the app comes back to the
     * foreground the driving state is read again from the trip state (SecureStore).
     */
    val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            drivingState.update(SecureStore.getInstance().isRecordingTrip())
        }
    }
}
