package unnamed;

/**
 * Single-method result callback, so it can be given as a lambda.
 */
public interface Callback {
   void onResult(CallbackPayload value);
}
