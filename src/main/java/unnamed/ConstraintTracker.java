/*
 * Keeps the latest value of a tracked condition and, when it changes, hands a snapshot of the
 * registered listeners to a notification task on the task executor. Subclasses supply readState,
 * startTracking and stopTracking. setState runs under the shared lock, so concurrent updates are
 * serialized.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {
	public final ServiceHolder2 taskExecutor;
	public final Context appContext;
	public final Object lock;
	public final LinkedHashSet listeners;
	public T state;

	public ConstraintTracker(Context context, ServiceHolder2 taskExecutor) {
		Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
		this.taskExecutor = taskExecutor;
		// Keeps the application context rather than the caller's, so the tracker does not hold on
		// to a shorter-lived context.
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
		this.appContext = applicationContext;
		this.lock = new Object();
		this.listeners = new LinkedHashSet<>();
	}

	public abstract T readState();

	public abstract void startTracking();

	public abstract void stopTracking();

	public final void setState(T newState) {
		synchronized (this.lock) {
			T oldState = this.state;
			// A null current state is always replaced and listeners are notified. An equal
			// non-null state returns early without notifying.
			if (oldState == null || !oldState.equals(newState)) {
				this.state = newState;
			} else {
				return;
			}

			// The copy lets the task iterate a fixed list even if listeners are added or removed
			// later.
			List listenersCopy = CollectionUtils.toImmutableList(listeners);
			DispatchTask5 notifyTask = new DispatchTask5(listenersCopy, 18, this);
			((DispatchExecutor) taskExecutor.source).execute(notifyTask);
		}
	}
}
