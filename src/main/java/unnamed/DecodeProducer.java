/*
 * Image pipeline stage that picks a decoding consumer for each request and hands it to the
 * upstream producer. The constructor only stores its configuration after null checks.
 * produceResults reads the request URI and chooses either a progressive resolver, which also gets
 * a pooled byte-buffer factory and the progressive JPEG config, or a plain image-decode resolver.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.producers.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DecodeProducer implements FilterBase {
    public final Executor executor;
    public final int decodeBufferSize;
    public final ImageDecoder imageDecoder;
    public final ByteArrayPool byteArrayPool;
    public final DownsampleMode downsampleMode;
    public final boolean enableResize;
    public final DeviceStore closeableReferenceFactory;
    public final boolean enableProgressive;
    /**
     * Upstream producer; its results go to the resolver chosen in produceResults rather than
     * straight to the caller.
     */
    public final FilterBase inputProducer;
    public final PlayCoreAdapter progressiveJpegConfig;

    /**
     * Every reference argument must be non-null; each Kotlin check throws naming the parameter.
     * The int and booleans are stored unchecked.
     */
    public DecodeProducer(ByteArrayPool byteArrayPool, ExecutorService executor, ImageDecoder imageDecoder, PlayCoreAdapter progressiveJpegConfig, DownsampleMode downsampleMode, boolean enableResize, boolean enableProgressive, FilterBase inputProducer, int decodeBufferSize, DeviceStore closeableReferenceFactory) {
        Intrinsics.checkNotNullParameter(byteArrayPool, "byteArrayPool");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(imageDecoder, "imageDecoder");
        Intrinsics.checkNotNullParameter(progressiveJpegConfig, "progressiveJpegConfig");
        Intrinsics.checkNotNullParameter(downsampleMode, "downsampleMode");
        Intrinsics.checkNotNullParameter(inputProducer, "inputProducer");
        Intrinsics.checkNotNullParameter(closeableReferenceFactory, "closeableReferenceFactory");
        this.byteArrayPool = byteArrayPool;
        this.executor = executor;
        this.imageDecoder = imageDecoder;
        this.progressiveJpegConfig = progressiveJpegConfig;
        this.downsampleMode = downsampleMode;
        this.enableResize = enableResize;
        this.enableProgressive = enableProgressive;
        this.inputProducer = inputProducer;
        this.decodeBufferSize = decodeBufferSize;
        this.closeableReferenceFactory = closeableReferenceFactory;
    }

    @Override
    public final void produceResults(Consumer consumer, LogSession context) {
        DecodeResolver first;
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Intrinsics.checkNotNullParameter(context, "context");
        BaseObservable.ensurePool();
        // Assumes the context is a ProducerContextImpl; any other LogSession fails this cast.
        DecodeRequest request = ((ProducerContextImpl) context).request;
        // Network and local URIs take the progressive path with a new buffer factory over the
        // shared byte array pool; every other URI gets the resolver without factory or JPEG
        // config.
        if (UriChecks.isNetworkUri(request.uri) || UriSchemes.isLocalUri(request.uri)) {
            PooledByteBufferFactory pooledByteBufferFactory = new PooledByteBufferFactory(this.byteArrayPool);
            first = new ProgressiveDecodeResolver(this, consumer, context, pooledByteBufferFactory, this.progressiveJpegConfig, this.enableProgressive, this.decodeBufferSize);
        } else {
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            Intrinsics.checkNotNullParameter(context, "producerContext");
            first = new ImageDecodeResolver(this, consumer, context, this.enableProgressive, this.decodeBufferSize);
        }
        // Control then passes upstream, with the chosen resolver acting as the consumer that wraps
        // the caller's one.
        this.inputProducer.produceResults(first, context);
    }
}
