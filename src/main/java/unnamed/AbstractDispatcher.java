/*
 * A coroutine context element, stored under InterceptorKey, whose lookup and removal (C and N)
 * answer both for the plain key and for ScopedKeys that wrap it. Subclasses supply Y to run a
 * Runnable for a context, safeDispatch simply forwards to Y, and a0 is false only for
 * UnconfinedDispatcher instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractDispatcher extends ContextElement2 implements mt {
    /**
     * A scoped key pairing InterceptorKey with SharedLambdas.DISPATCHER_CAST; C and N match such
     * keys against this element through unwrappedKey.
     */
    public static final ScopedKey KEY = new ScopedKey(InterceptorKey.INSTANCE, SharedLambdas.DISPATCHER_CAST);

    public AbstractDispatcher() {
        super(InterceptorKey.INSTANCE);
    }

    /**
     * The plain key returns this element. A scoped key matching this element's key, directly or
     * through its unwrapped key, returns the scope's result only if it is an CoroutineContext.Element. Any other key
     * gives null.
     */
    @Override
    public final CoroutineContext.Element C(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CoroutineContext.Element element = null;
        if (key instanceof ScopedKey) {
            ScopedKey scopedKey = (ScopedKey) key;
            CoroutineContext.Key ownKey = this.key;
            Intrinsics.checkNotNullParameter(ownKey, "key");
            // Keys match by identity: either the scoped key is this element's own key, or it wraps
            // that key as its unwrappedKey.
            if (ownKey == scopedKey || scopedKey.unwrappedKey == ownKey) {
                CoroutineContext.Element candidate = (CoroutineContext.Element) scopedKey.scope.invoke(this);
                if (candidate instanceof CoroutineContext.Element) {
                    element = candidate;
                }
            }
        } else if (InterceptorKey.INSTANCE == key) {
            return this;
        }
        return element;
    }

    /**
     * The removal counterpart of C. A matching key yields EmptyContext, so removing the dispatcher
     * from a context that holds only it leaves that context empty. A key that doesn't match
     * returns this unchanged.
     */
    @Override
    public final CoroutineContext N(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof ScopedKey) {
            ScopedKey scopedKey = (ScopedKey) key;
            CoroutineContext.Key ownKey = this.key;
            Intrinsics.checkNotNullParameter(ownKey, "key");
            // A matching scoped key whose scope returns null leaves the element in place.
            if ((ownKey == scopedKey || scopedKey.unwrappedKey == ownKey) && ((CoroutineContext.Element) scopedKey.scope.invoke(this)) != null) {
                return EmptyContext.instance;
            }
        } else if (InterceptorKey.INSTANCE == key) {
            return EmptyContext.instance;
        }
        return this;
    }

    public abstract void Y(CoroutineContext context, Runnable block);

    public boolean a0() {
        return !(this instanceof UnconfinedDispatcher);
    }

    public void safeDispatch(CoroutineContext context, Runnable block) {
        Y(context, block);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Logger2.hexAddress(this);
    }
}
