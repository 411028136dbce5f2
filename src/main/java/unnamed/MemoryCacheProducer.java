package unnamed;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheProducer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * The bitmap memory cache producer the project's cache producers extend (Fresco's BitmapMemoryCacheProducer
 * over the memory cache, its key factory and the input producer; kind is the subclass's role). A subclass
 * chooses the consumer a cache miss writes through (wrapConsumer) and names its origin (getTraceName).
 */
public abstract class MemoryCacheProducer extends BitmapMemoryCacheProducer {
    public final int kind;

    public MemoryCacheProducer(Object memoryCache, Object cacheKeyFactory, Object inputProducer, int kind) {
        super((MemoryCache) memoryCache, (CacheKeyFactory) cacheKeyFactory, (Producer) inputProducer);
        this.kind = kind;
    }

    /** The request's context is not handed to Fresco's hook, so a subclass gets null for it. */
    public abstract Consumer wrapConsumer(Consumer consumer, ProducerContext producerContext, boolean z);

    public abstract String getTraceName();

    @Override
    protected Consumer wrapConsumer(Consumer consumer, CacheKey cacheKey, boolean isBitmapCacheOnlyRequest) {
        return wrapConsumer(consumer, (ProducerContext) null, isBitmapCacheOnlyRequest);
    }

    @Override
    protected String getOriginSubcategory() {
        return getTraceName();
    }
}
