package unnamed;

import io.reactivex.functions.Action;

/** A task whose run may throw a checked exception: Rx's Action, run when work completes. */
public interface CheckedRunnable extends Action {
}
