/*
 * Adapts ResultListener2 to a CancellableContinuationImpl: each onResult passes its segment and
 * code straight to the continuation's invokeOnCancellation.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.Segment;

public final class ForwardingAdapter implements ResultListener2 {

    public final CancellableContinuationImpl delegate;


    public ForwardingAdapter(CancellableContinuationImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Segment result, int code) {

        this.delegate.invokeOnCancellation(result, code);
    }
}
