package unnamed;

import java.io.Serializable;

/**
 * Context with no elements. plus returns the other context unchanged, and minusKey returns this.
 */
public final class EmptyContext implements ContextElementHolder, Serializable {
   public static final EmptyContext instance = new EmptyContext();

   @Override
   public final Element getElement(ContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final Object fold(Object initial, SuspendFunction2 operation) {
      return initial;
   }

   @Override
   public final ContextElementHolder plus(ContextElementHolder context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public final ContextElementHolder minusKey(ContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final int hashCode() {
      // All instances are interchangeable, so they share one hash.
      return 0;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
