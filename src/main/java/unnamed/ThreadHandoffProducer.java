/*
 * Image-pipeline producer with two modes, chosen by which constructor is used. In mode 0 it wraps
 * the request in a HandoffTask, registers a cancellation handler on the producer context, and
 * submits the task to the handoff queue's executor while holding the queue's lock. In mode 1 it
 * wraps the consumer in a ConsumerWrapper and calls the input producer's produce directly on the
 * calling thread.
 */
package unnamed;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class ThreadHandoffProducer implements FilterBase {
   // 0: runs the work on the handoff queue's executor; otherwise wraps the consumer and delegates
   public final int classId;
   public final FilterBase inputProducer;
   /**
    * Holds a ProducerQueue in mode 0 and ProducerSettings in mode 1, so the ProducerQueue cast in
    * produce is valid only for mode 0.
    */
   public final Object threadHandoffProducerQueue;

   @Override
   public final void produce(Consumer consumer, LogSession context) {
      switch (this.classId) {
         case 0: {
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            Intrinsics.checkNotNullParameter(context, "context");
            TraceHelper.isTracing();
            ProducerContext producerContext = (ProducerContext)context;
            ((ThreadHandoffProducerConfig) producerContext.stateHolder.stateObject).getClass();
            HandoffTask task = new HandoffTask(consumer, producerContext.executor, context, this);
            // Registered before the task is submitted, so the listener is already in place when
            // the task can start.
            producerContext.addCancellationListener(new CancelHandler(task, 3, this));
            ProducerQueue queue = (ProducerQueue) this.threadHandoffProducerQueue;
            // Submitting under the queue's monitor orders this call against any other code that
            // locks the same queue.
            synchronized(queue) {
               ((Executor) queue.executor).execute(task);
            }
            return;
         }
         default: {
            ConsumerWrapper internalConsumer = new ConsumerWrapper(this, consumer, context);
            this.inputProducer.produce(internalConsumer, context);
            return;
         }
      }
   }

   public ThreadHandoffProducer(FilterBase inputProducer, ProducerQueue handoffQueue){
      this.classId = 0;
      Intrinsics.checkNotNullParameter(inputProducer, "inputProducer");
      Intrinsics.checkNotNullParameter(handoffQueue, "threadHandoffProducerQueue");
      this.inputProducer = inputProducer;
      this.threadHandoffProducerQueue = handoffQueue;
   }

   /**
    * Unlike the mode 0 constructor, this one does not null-check its arguments.
    */
   public ThreadHandoffProducer(DelegateProducer inputProducer, ProducerSettings settings){
      this.classId = 1;
      this.inputProducer = inputProducer;
      this.threadHandoffProducerQueue = settings;
   }

}
