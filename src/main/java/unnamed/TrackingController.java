package unnamed;

import java.lang.ref.Reference;

/**
 * What AppContainer.trackingController holds (DriverApplication sets it): started when a trip starts
 * (TripEndedListener.onTripStarted), it tells the main screen (MainActivity hands it its view model on each resume,
 * as it hands the car-awareness manager its UI controller) that a trip is being recorded, so that the screen opens
 * its in-trip screen (drivingState, MainActivityPromptHandler kind 2). With no main screen there is nothing to tell.
 */
public final class TrackingController {
    public Reference<MainActivityViewModel> screen;

    public void start() {
        MainActivityViewModel model = screen == null ? null : screen.get();
        if (model != null) {
            model.getDrivingState().update(SecureStore.getInstance().isRecordingTrip());
        }
    }
}
