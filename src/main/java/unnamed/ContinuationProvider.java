/*
 * Abstract hooks over a shared slot pool: one returns the pool's continuations, the other a
 * boolean check on it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationProvider {
    public abstract Continuation[] getContinuations(SharedSlotPool pool);

    public abstract boolean check(SharedSlotPool pool);
}
