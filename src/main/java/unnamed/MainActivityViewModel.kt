package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * MainActivity's own view model: the states its prompt handler (MainActivityPromptHandler kinds 0-5)
 * observes. screenEvent carries the app-assistance prompt events (the compliance stream's primary
 * property), alertState asks for the settings screen, drivingState tells whether a trip is being recorded, dialogState closes the screen,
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
     * The compliance stream (ServiceHolder2 kind 4 over a ComplianceNotifier that the compliance monitor tells): each
     * primary property it publishes is raised as the screen's prompt when it differs from the last one (each listener
     * the monitor gets hears the same state again), Nothing takes a shown one down.
     */
    val assistance = ServiceHolder2(ComplianceNotifier(1))
    private val prompts = (assistance.store as IssueStore).distinctUntilChanged().subscribe {
        screenEvent.update(PromptEvent(it as DeviceProperty, object : Callback2 {}))
    }

    override fun onCleared() {
        prompts.dispose()
    }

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
