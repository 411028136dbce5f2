package unnamed;

/**
 * Receives server responses and errors with the listener to notify, plus shutdown.
 */
public interface ClientCallback extends BaseCallback {
    void onServerResponse(int serverResponse, int requestId, ServerMessage serverMessage, ResponseListener listener);

    void onServerError(int errorCode, ResponseListener listener);

    void onServerShutdown(GeoTripManager reason);
}
