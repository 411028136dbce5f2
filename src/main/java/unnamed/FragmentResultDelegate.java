/*
 * Forwards each result to whatever ResultDelivery the shared AtomicReference holds at call time,
 * so the target can be set after this delegate is built.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentResultDelegate extends ResultDelivery {
    public final AtomicReference reference;

    public FragmentResultDelegate(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override // unnamed.ResultDelivery
    public final void deliverResult(Object input) {
        ResultDelivery resultDelivery = (ResultDelivery) this.reference.get();
        // An empty reference throws IllegalStateException instead of dropping the input.
        if (resultDelivery != null) {
            resultDelivery.deliverResult(input);
            return;
        }
        throw new IllegalStateException("Operation cannot be started before fragment is in created state");
    }
}
