/*
 * Abstract Consumer that passes completion, error and progress callbacks on to the notify methods
 * of a wrapped consumer.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public abstract class ForwardingConsumer extends Consumer {
   public final Consumer consumer;

   public ForwardingConsumer(Consumer consumer) {
      super();
      // A null consumer is rejected here, so later forwarding never meets a null target.
      Intrinsics.checkNotNullParameter(consumer, "consumer");
      this.consumer = consumer;
   }

   @Override
   public void onComplete() {
      this.consumer.notifyComplete();
   }

   @Override
   public void onError(Throwable error) {
      // A null error also throws before it reaches the wrapped consumer.
      Intrinsics.checkNotNullParameter(error, "");
      this.consumer.notifyError(error);
   }

   @Override
   public void onProgress(float progress) {
      this.consumer.notifyProgress(progress);
   }
}
