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
}
