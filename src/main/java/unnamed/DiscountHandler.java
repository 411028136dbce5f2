package unnamed;

/**
 * Follows an enrollment-discounts request (MultiCallback2.onResponse): progress goes to its listener, inProgress is
 * cleared under its lock when the reply is stored, and reject() ends the request without it.
 */
public class DiscountHandler {
    public final Object lock = new Object();
    public Object progressListener;
    public boolean inProgress;

    /** The reply was not taken: the request is no longer in progress. */
    public void reject() {
        synchronized (lock) {
            inProgress = false;
        }
    }
}
