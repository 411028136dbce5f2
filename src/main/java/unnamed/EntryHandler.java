/*
 * One-argument function object that marks two shared Boolean flags true and then hands each entry
 * to the processor, with this handler's fixed replace flag and listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class EntryHandler extends AbstractFunction implements Transformer {
    public final boolean replace;
    public final EntryListener listener;
    public final BooleanRef firstState;
    public final BooleanRef secondState;
    public final EntryProcessor processor;

    public EntryHandler(BooleanRef firstState, BooleanRef secondState, EntryProcessor processor, boolean replace, EntryListener listener) {
        // Arity 1, matching the single argument transform takes.
        super(1);
        this.firstState = firstState;
        this.secondState = secondState;
        this.processor = processor;
        this.replace = replace;
        this.listener = listener;
    }

    @Override
    public final Object transform(Object obj) {
        Entry entry = (Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        // Both flags are set before handleEntry runs, so they read true even if processing then
        // throws. Callers that share these refs see that an entry arrived.
        this.firstState.element = true;
        this.secondState.element = true;
        this.processor.handleEntry(entry, this.replace, this.listener);
        return Unit.INSTANCE;
    }
}
