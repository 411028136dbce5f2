/*
 * Coroutine context key that pairs a scope with a base key. Nesting is flattened, so
 * ScopedKey(ScopedKey(K, a), b) still has unwrappedKey K.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class ScopedKey implements CoroutineContext.Key {

    public final Transformer scope;
    public final CoroutineContext.Key unwrappedKey;

    public ScopedKey(CoroutineContext.Key baseKey, Transformer scope) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.scope = scope;

        // Because of this, unwrappedKey is never a ScopedKey itself.
        this.unwrappedKey = (baseKey instanceof ScopedKey) ? ((ScopedKey) baseKey).unwrappedKey : baseKey;
    }
}
