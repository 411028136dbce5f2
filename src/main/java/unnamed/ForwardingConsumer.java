package unnamed;

public abstract class ForwardingConsumer extends Consumer {
   public final Consumer consumer;

   public ForwardingConsumer(Consumer consumer) {
      CommonUtils3.checkParameterNotNull(consumer, "consumer");
      super();
      this.consumer = consumer;
   }

   @Override
   public void onComplete() {
      this.consumer.notifyComplete();
   }

   @Override
   public void onError(Throwable error) {
      CommonUtils3.checkParameterNotNull(error, "");
      this.consumer.notifyError(error);
   }

   @Override
   public void onProgress(float progress) {
      this.consumer.notifyProgress(progress);
   }
}
