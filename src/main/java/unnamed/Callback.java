package unnamed;

/**
 * Single-method result callback, so it can be given as a lambda.
 */
public interface Callback {
   void onResult(CallbackPayload value);

   /** Runs the callback handed in without a payload (TaskRunnable2 kind 12 runs each of a set this way). */
   default void invoke(Callback callback) {
      callback.onResult(null);
   }
}
