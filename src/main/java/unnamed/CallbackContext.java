package unnamed;

/**
 * What a BLE-tag request's reply handler (MultiPurposeAdapter kind 1) needs to finish: the object
 * that made the request, the device it is about and the callback to tell.
 */
public class CallbackContext {
    public final Object owner;
    public final Object subject;
    public final Object callback;

    public CallbackContext(Object owner, Object subject, Object callback) {
        this.owner = owner;
        this.subject = subject;
        this.callback = callback;
    }
}
