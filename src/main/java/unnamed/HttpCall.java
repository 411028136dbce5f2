/*
 * Handle for one HTTP request that can be cloned, queued with a callback, cancelled and queried.
 */
package unnamed;

public interface HttpCall extends Cloneable {
    HttpCall clone();

    void enqueue(ResponseCallback responseCallback);

    void cancel();

    HttpRequest request();

    boolean isExecuted();
}
