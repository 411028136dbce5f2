/*
 * Sits between an image producer and its consumer and retries a request when it fails or ends
 * without an acceptable encoded image. Each retry asks the RetryHandler with the attempt number
 * plus one. Only when the handler declines is the failure or a final null result passed
 * downstream. The resize options used to judge a final image come from the request's config.
 */
package unnamed;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.EncodedImage;

public final class RetryingObserver extends ForwardingConsumer {
    public final RetryHandler retryPolicy;
    public final LogSession request;
    public final int attempt;
    public final ResizeOptions source;

    public RetryingObserver(RetryHandler retryPolicy, StatusConsumer consumer, LogSession request, int attempt) {
        super(consumer);
        this.retryPolicy = retryPolicy;
        this.request = request;
        this.attempt = attempt;
        // The request must be a DefaultLogSession; any other LogSession makes this cast throw
        // ClassCastException.
        this.source = ((DefaultLogSession) request).config.input;
    }

    @Override
    public final void onError(Throwable error) {
        int nextAttempt = this.attempt + 1;
        RetryHandler retryPolicy = this.retryPolicy;
        StatusConsumer observer = this.consumer;
        // A false result means no retry was scheduled, so the error goes straight to the wrapped
        // consumer.
        if (!retryPolicy.tryRetry(nextAttempt, observer, this.request)) {
            observer.onFailure(error);
        }
    }

    @Override
    public final void onNext(int flags, Object response) {
        EncodedImage image = (EncodedImage) response;
        StatusConsumer observer = this.consumer;
        // Intermediate results pass whenever they are non-null; a final result passes only if
        // BitFlags accepts it against the resize options.
        if (image != null && (StatusConsumer.isNotLast(flags) || BitFlags.isAcceptable(image, this.source))) {
            observer.onNewResult(flags, image);
        } else {
            // A rejected intermediate result, which can only be null here, is dropped without a
            // retry.
            if (StatusConsumer.isLast(flags)) {
                // The rejected final image is closed because it will not be forwarded.
                EncodedImage.closeSafely(image);
                if (!this.retryPolicy.tryRetry(this.attempt + 1, observer, this.request)) {
                    // With no retry left, the consumer gets a null image with flags value 1 in
                    // place of the rejected result.
                    observer.onNewResult(1, null);
                }
            }
        }
    }
}
