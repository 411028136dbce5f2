/*
 * Lazy holder whose initializer runs once on success. After the value is set, reads skip the lock.
 * The first reader locks, rechecks, runs the initializer and then drops it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class SynchronizedLazy implements ValueProvider4, Serializable {
   public volatile Object _value;
   public Function0 initializer;
   public final Object lock;

   public SynchronizedLazy(Function0 initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this._value = UNINITIALIZED_VALUE.INSTANCE;
      // The lock is the instance itself, so outside code synchronizing on this object blocks
      // initialization.
      this.lock = this;
   }

   public final boolean isInitialized() {
      boolean initialized;
      if (this._value != UNINITIALIZED_VALUE.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   public final Object getValue() {
      Object value = this._value;
      UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      if (value != uninitialized) {
         return value;
      }

      Object result;
      // The second read under the lock catches a value another thread stored in the meantime. If
      // the initializer throws, _value stays uninitialized and the initializer is kept, so the
      // next call retries.
      synchronized (this.lock) {
         result = this._value;
         if (result == uninitialized) {
            Function0 init = this.initializer;
            Intrinsics.checkNotNull(init);
            result = init.invoke();
            this._value = result;
            this.initializer = null;
         }
      }

      return result;
   }

   @Override
   public final String toString() {
      String text;
      // Checks isInitialized first so that printing never triggers the initializer.
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
