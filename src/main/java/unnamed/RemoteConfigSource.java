/*
 * Contract for one remote config value: a coroutine fetch yielding a Boolean, typed getters, and a
 * Duration accessor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface RemoteConfigSource {

    Duration getValueSource();

    Object fetchValue (Continuation<? super Boolean> p1);
    Boolean getBooleanValue();
    Double getDoubleValue();
}
