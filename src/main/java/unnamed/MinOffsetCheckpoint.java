/*
 * Slot that, when claimed, records the shared state's current offset and lowers the state's
 * minOffset to it if needed. Releasing the slot resets it to free and returns the continuations
 * the state gives for the recorded offset.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class MinOffsetCheckpoint extends ContinuationProvider {
	public long offset;
	public SuspendedWaiter waiter;

	@Override
	public final boolean check(SharedSlotPool s) {
		SlotState state = (SlotState) s;
		// A non-negative offset means the slot is already claimed, so the claim fails. Example:
		// current 10 with minOffset 12 sets minOffset to 10.
		if (offset >= 0) {
			return false;
		} else {
			long current = state.currentOffset;
			if (current < state.minOffset) {
				state.minOffset = current;
			}
			offset = current;
			return true;
		}
	}

	@Override
	public final Continuation[] getContinuations(SharedSlotPool s) {
		SlotState state = (SlotState) s;
		long taken = offset;
		offset = -1L;
		waiter = null;
		return state.takeContinuations(taken);
	}
}
