package unnamed;

/**
 * Hands an API call's outcome on. Kind 21: a push acknowledgement (PushAckCallback.sendAck), whose parsed result is
 * Boolean true when the server took it; anything else counts as not acknowledged.
 */
public final class DataStore implements HttpResponseCallback {
    public final int kind;
    public final Object callback;

    public DataStore(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(UploadResult result) {
        ((AckCallback) callback).onAck(Boolean.TRUE.equals(result.data));
    }
}
