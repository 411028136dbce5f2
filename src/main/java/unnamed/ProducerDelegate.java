/*
 * Callback3 adapter that stores a ServiceHolder, an inner callback and an executor, and on each
 * delivery passes all three, with the delivered helper, to DeliveryHelper.dispatch.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProducerDelegate implements Callback3
{
    public final ServiceHolder delegate;
    public final Callback3 callback;
    public final Executor executor;

    public ProducerDelegate(ServiceHolder delegate, Callback3 callback, DispatchExecutor executor)
    {
        this.delegate = delegate;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void deliver(DeliveryHelper helper)
    {
        // The constructor only accepts a DispatchExecutor, so this cast always holds.
        DeliveryHelper.dispatch(delegate, callback, helper, (DispatchExecutor) executor);
    }
}
