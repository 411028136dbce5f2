package unnamed;

/**
 * What a {@link Callback} is handed: whether the work it waited on succeeded.
 */
public final class CallbackPayload {
    public final boolean success;

    public CallbackPayload(boolean success) {
        this.success = success;
    }
}
