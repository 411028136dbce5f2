/*
 * Passes a DispatchedEvent on in one of two ways, chosen by kind. Kind 0 stores it in a
 * SessionRegistry and signals a change; any other kind hands it to the listeners of every
 * subscription in a SubscriptionSet. target is cast without checks, so it must match the kind.
 */
package unnamed;

import androidx.camera.core.impl.UseCaseConfig;
import java.util.List;
import java.util.Set;

public final class DispatchingCallback extends WorkerTaskRunner {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onEvent(DispatchedEvent dispatchedEvent) {
        switch (this.kind) {
            case 0:
                SessionRegistry registry = (SessionRegistry) this.target;
                // The closed check and the put run under the registry lock, so no other holder of
                // that lock sees one without the other.
                synchronized (registry.lock) {
                    if (!registry.closed) {
                        registry.entries.put(dispatchedEvent.getKey(), new ForwardingSource(dispatchedEvent));
                        registry.notifyChanged();
                    }
                }
                return;
            default:
                for (Subscription subscription : (Set<Subscription>) ((SubscriptionSet) this.target).subscriptions) {
                    UseCaseConfig config = subscription.config;
                    for (WorkerTaskRunner listener : (List<WorkerTaskRunner>) config.settings.listeners) {
                        // Each listener gets its own TimedEvent carrying the subscription's
                        // configured timeout.
                        listener.onEvent(new TimedEvent(dispatchedEvent, config.settings.timeout, -1L));
                    }
                }
                return;
        }
    }
}
