package unnamed;

/**
 * Adds two hooks to BaseCallbacks: one for ready data and one for requests.
 */
public interface SheetCallbacks2 extends BaseCallbacks {
    void onDataReady(Callback4 callback4);

    void onRequest(TypedHolder typedHolder);

    /**
     * Runs action once the events handed on so far have gone to the sink (TripDetector2 registers the end-of-trip
     * step here); a source that hands its events on as they come has nothing pending, so it runs at once.
     */
    default void register(Runnable action) {
        action.run();
    }
}
