/*
 * Callback with separate methods for a success result, a failure and a cancellation.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Object error);

    void onCancelled(Object value);
}
