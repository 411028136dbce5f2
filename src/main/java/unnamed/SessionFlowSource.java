package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow of values that also hands out the session it reads from (CacheHolder's target). */
public interface SessionFlowSource {
    Session getSession();

    Object fetchWithContinuation(FlowCollector collector, Continuation continuation);
}
