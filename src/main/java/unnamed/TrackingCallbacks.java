package unnamed;

/**
 * Trip state listener that ObservableBase.registerTripStateListener keeps in the SDK's listener set:
 * told when a trip starts, when it ends (with its event) and when it is canceled.
 */
public interface TrackingCallbacks {
    void onTripStarted();

    void onTripData(TripEvent2 event);

    void onTripCanceled();
}
