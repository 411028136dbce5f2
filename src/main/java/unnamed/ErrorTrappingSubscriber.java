/*
 * Subscriber whose onError passes every error, with the subscriber's coroutine context, to
 * AppUtils.handleCoroutineException and returns true.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ErrorTrappingSubscriber extends ObserverBase {
    @Override
    public final boolean onError(Throwable error) {
        AppUtils.handleCoroutineException(this.context, error);
        return true;
    }

    public ErrorTrappingSubscriber(CoroutineContext contextElement, boolean active) {
        super(contextElement, active);
    }
}
