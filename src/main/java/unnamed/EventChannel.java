package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/** The message queue of SecureStore's actor role: a coroutines send channel that offer() tries to send to. */
public interface EventChannel extends SendChannel<Object> {
    /**
     * SendChannel.trySend, which Java reaches only under its compiled name: the result's holder (on failure a
     * ChannelResult.Failed, or ChannelResult.Closed with the close cause).
     */
    default Object trySend(Object element) {
        return LibraryFields.call(this, "trySend-JP2dKIU", element);
    }
}
