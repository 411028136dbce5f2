package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/** The message queue of SecureStore's actor role: a coroutines send channel that offer() tries to send to. */
public interface EventChannel extends SendChannel<Object> {
}
