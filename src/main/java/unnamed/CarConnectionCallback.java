package unnamed;

/**
 * The reply target of CarConnectionSyncJob's add request (carried by MainHolder kind 10): the car-connection
 * API that parses the reply and the completion (Dispatcher kind 5 over the notifier and the cars sent).
 */
public final class CarConnectionCallback {
    public final Object api;
    public final Object completion;

    public CarConnectionCallback(Object api, Object completion) {
        this.api = api;
        this.completion = completion;
    }

    /**
     * The add's reply: the connections the server now holds for the driver's vehicles are stored (TypedHolder type 11,
     * p_car_conn__j, where the driver's confirm or reject looks them up), and a 200 tells the completion, which
     * prompts the driver about the first car sent.
     */
    public void onResult(UploadResult result) {
        Dispatcher done = (Dispatcher) completion;
        new TypedHolder(11, new CarConnectionRequest(((CarAwarenessNotifier) done.primary).repo, null, done.secondary)).onResult(result);
        done.onVisibilityChanged(result.code == 200);
    }
}
