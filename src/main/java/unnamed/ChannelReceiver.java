/*
 * Declares the receiving operations of a channel: cancellation, non-suspending poll, iteration,
 * and a receive that takes an explicit Continuation, the JVM form of a Kotlin suspending call.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface ChannelReceiver {
    void cancel(CancellationException cause);

    Object poll();

    ChannelIterator iterator();

    Object receive(Continuation continuation);
}
