package unnamed;

import android.os.SystemClock;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;

/**
 * The network fetch producer (Fresco's NetworkFetchProducer) whose response TaggedHolder copies: streamFactory
 * makes the pooled output streams, bytePool lends the read buffers, clockHolder is the fetcher holding the
 * clock. onBytes hands an intermediate image on at most every 100 ms when the request renders progressively;
 * onComplete hands on the whole image as the last result.
 */
public class ProducerFactory {
    static final long TIME_BETWEEN_PARTIAL_RESULTS_MS = 100;

    public final Object streamFactory;
    public final Object bytePool;
    public final Object clockHolder;

    public ProducerFactory(Object streamFactory, Object bytePool, Object clockHolder) {
        this.streamFactory = streamFactory;
        this.bytePool = bytePool;
        this.clockHolder = clockHolder;
    }

    public void onBytes(PooledByteBufferOutputStream stream, TimingState state) {
        long nowMs = SystemClock.uptimeMillis();
        if (state.getContext().getImageRequest().getProgressiveRenderingEnabled()
                && nowMs - state.getLastIntermediateResultTimeMs() >= TIME_BETWEEN_PARTIAL_RESULTS_MS) {
            state.setLastIntermediateResultTimeMs(nowMs);
            state.getListener().onProducerEvent(state.getContext(), NetworkFetchProducer.PRODUCER_NAME, NetworkFetchProducer.INTERMEDIATE_RESULT_PRODUCER_EVENT);
            notifyConsumer(stream, state.getOnNewResultStatusFlags(), state);
        }
    }

    public void onComplete(PooledByteBufferOutputStream stream, TimingState state) {
        state.getListener().onProducerFinishWithSuccess(state.getContext(), NetworkFetchProducer.PRODUCER_NAME, null);
        state.getListener().onUltimateProducerReached(state.getContext(), NetworkFetchProducer.PRODUCER_NAME, true);
        state.getContext().putOriginExtra("network");
        notifyConsumer(stream, Consumer.IS_LAST | state.getOnNewResultStatusFlags(), state);
    }

    private static void notifyConsumer(PooledByteBufferOutputStream stream, int status, TimingState state) {
        CloseableReference<PooledByteBuffer> result = CloseableReference.of(stream.toByteBuffer());
        EncodedImage encodedImage = null;
        try {
            encodedImage = new EncodedImage(result);
            encodedImage.setBytesRange(state.getResponseBytesRange());
            encodedImage.parseMetaData();
            state.getConsumer().onNewResult(encodedImage, status);
        } finally {
            EncodedImage.closeSafely(encodedImage);
            CloseableReference.closeSafely(result);
        }
    }
}
