/*
 * Notifies one observer of a lifecycle event while tracking a current state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;

public final class StateDispatcher {

   public StateState currentState;
   public StateObserver observer;


   public final void dispatchEvent(EventSourceProvider source, Lifecycle.Event event) {
      StateState targetState = event.getTargetState();
      StateState state = this.currentState;
      Intrinsics.checkNotNullParameter(state, "state1");
      // Keep the lower of the two states while the observer is notified
      this.currentState = targetState != null && targetState.compareTo(state) < 0 ? targetState : state;
      this.observer.onStateChanged(source, event);
      this.currentState = targetState;
   }
}
