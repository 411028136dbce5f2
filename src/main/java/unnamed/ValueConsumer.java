package unnamed;

import io.reactivex.functions.Consumer;

/**
 * A consumer of one value, as the Rx observers take it (onSuccess / onNext / onError).
 */
public interface ValueConsumer extends Consumer {
    @Override
    void accept(Object value);
}
