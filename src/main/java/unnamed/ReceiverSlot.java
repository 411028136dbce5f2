package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * The emitter of the stop-broadcast stream (ActionDispatcher.registerReceiver): the receiver it registers emits the
 * stop reasons to it (DispatchingReceiver kind 16), and its disposal unregisters the receiver.
 */
public interface ReceiverSlot extends ObservableEmitter<Object> {
}
