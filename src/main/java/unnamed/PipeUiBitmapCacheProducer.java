/*
 * A memory-cache producer whose wrapConsumer returns the given consumer unchanged. It reports the
 * fixed trace name pipe_ui and a fixed producer name, and its constructor passes all four
 * arguments straight to the superclass.
 */
package unnamed;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PipeUiBitmapCacheProducer extends MemoryCacheProducer {
    @Override
    public final Consumer wrapConsumer(Consumer consumer,
                                 ProducerContext producerContext, boolean z) {
        // A null consumer fails here instead of being returned to the caller.
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        return consumer;
    }

    @Override
    public final String getTraceName() {
        return "pipe_ui";
    }

    @Override
    public final String getProducerName() {
        return "BitmapMemoryCacheGetProducer";
    }

    public PipeUiBitmapCacheProducer(Object obj, Object obj2, Object obj3, int i) {
        super(obj, obj2, obj3, i);
    }
}
