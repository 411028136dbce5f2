/*
 * Callback that receives the exception when an operation fails.
 */
package unnamed;

public interface ErrorCallback {
   void onError(Exception error);
}
