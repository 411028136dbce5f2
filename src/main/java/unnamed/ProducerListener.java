/*
 * Callbacks for a producer's start, success and failure, each given its context.
 */
package unnamed;

import com.facebook.imagepipeline.producers.ProducerContext;

public interface ProducerListener {
    void onStart(ProducerContext producerContext);

    void onSuccess(ProducerContext producerContext);

    void onFailure(ProducerContext producerContext);
}
