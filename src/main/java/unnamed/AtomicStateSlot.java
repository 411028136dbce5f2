/*
 * Tracks whether this slot is taken through one volatile state field, changed only via the shared
 * field updater. check claims a free slot by setting the state from null to the NONE_STATE marker
 * and reports whether it did so. getContinuations frees the slot again and returns an empty
 * continuation array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public final class AtomicStateSlot extends ContinuationProvider {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateSlot.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final boolean check(SharedSlotPool flow) {
        boolean allocated;
        // A non-null state means the slot is already held, so the claim fails.
        if (STATE_UPDATER.get(this) != null) {
            allocated = false;
        } else {
            STATE_UPDATER.set(this, BitmapUtils.NONE_STATE);
            allocated = true;
        }

        return allocated;
    }

    @Override
    public final Continuation[] getContinuations(SharedSlotPool flow) {
        STATE_UPDATER.set(this, null);
        return AppUtils2.INSTANCE.getEmptyContinuations();
    }

}
