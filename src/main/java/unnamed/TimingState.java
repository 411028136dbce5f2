package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * A network fetch's state (Fresco's FetchState) as TaggedHolder's copy loop reads it: provider reports the
 * download progress to the request's consumer, and duration is stamped with the clock's time when the
 * response has been read to its end.
 */
public class TimingState extends FetchState {
    /** Where the fetch's progress goes. */
    public interface ProgressSink {
        void onProgress(float progress);
    }

    public final ProgressSink provider;
    public long duration;

    public TimingState(Consumer<EncodedImage> consumer, ProducerContext context) {
        super(consumer, context);
        this.provider = consumer::onProgressUpdate;
    }
}
