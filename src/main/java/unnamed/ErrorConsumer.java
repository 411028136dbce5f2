package unnamed;

import io.reactivex.functions.Consumer;

/**
 * An Rx error consumer: what a subscription hands its error to (WorkPolicyHelper's default handler, which reports it
 * as OnErrorNotImplementedException, is passed as the onError of the subscriptions' CallbackObservers).
 */
public interface ErrorConsumer extends Consumer<Object> {
}
