/*
 * Interface that forwards each BaseContextMarker method it overrides to whatever delegate()
 * returns, so an implementer need only supply delegate(). Every default calls delegate() afresh,
 * so a delegate that changes between calls is picked up on the next call. A null delegate makes
 * each call throw NullPointerException.
 */
package unnamed;

import java.util.Set;

public interface DelegatingRegistry extends BaseContextMarker {
    BaseContextMarker delegate();

    @Override
    default boolean hasKey(CaptureKey key) {
        return delegate().hasKey(key);
    }

    @Override
    default void register(MultiCallback2 callback) {
        delegate().register(callback);
    }

    @Override
    default OverrideMode lookup(CaptureKey key) {
        return delegate().lookup(key);
    }

    @Override
    default Object update(CaptureKey key, Object obj) {
        return delegate().update(key, obj);
    }

    @Override
    default Set keys() {
        return delegate().keys();
    }

    @Override
    default Object get(CaptureKey key) {
        return delegate().get(key);
    }

    @Override
    default Set keysFor(CaptureKey key) {
        return delegate().keysFor(key);
    }

    @Override
    default Object compute(CaptureKey key, OverrideMode overrideMode) {
        return delegate().compute(key, overrideMode);
    }
}
