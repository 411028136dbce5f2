/*
 * Coroutine context that holds no elements: lookups find nothing, folding returns the start value,
 * adding returns the other context, and removing a key changes nothing. A single shared instance
 * is exposed as a static field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
   public static final EmptyContext instance = new EmptyContext();

   @Override
   public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // No element is ever held, so every key gives null once the null check passes.
      return null;
   }

   @Override
   public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return initial;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Adding anything to an empty context gives exactly that other context.
      return context;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
