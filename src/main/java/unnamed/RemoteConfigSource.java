package unnamed;

import kotlin.coroutines.Continuation;

public interface RemoteConfigSource {

    Duration2 getValueSource();

    /**
     * Continuation-style fetch that completes with a Boolean.
     */
    Object fetchValue (Continuation<? super Boolean> p1);
    /**
     * The boxed return types allow null as a result.
     */
    Boolean getBooleanValue();
    Double getDoubleValue();
}
