package unnamed;

/**
 * What the trip types reply handler (MultiCallback's default kind) is bound to: the worker task's
 * callback, told SUCCESS once the reply has been applied to the stored trips.
 */
public final class TripTypeHolder {
    public final Object helper;

    public TripTypeHolder(Object helper) {
        this.helper = helper;
    }
}
