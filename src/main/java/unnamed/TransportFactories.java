package unnamed;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.ComponentContainer;

/**
 * The transport factories Firebase's datatransport registrar makes (its component factories are private lambdas):
 * the runtime is initialised with the container's context, then a factory for the CCT destination is made, the
 * legacy endpoint for the plain and legacy-backend components, the current one for the transport-backend component.
 */
public final class TransportFactories {
    private TransportFactories() {
    }

    public static TransportFactory legacy(ComponentContainer container) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }

    public static TransportFactory current(ComponentContainer container) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
    }
}
