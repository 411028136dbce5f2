/*
 * Lottie failure listener that only logs a warning for socket, closed-channel, interrupted-I/O,
 * protocol, SSL, unknown-host and unknown-service exceptions, and rethrows every other Throwable
 * wrapped in an IllegalStateException.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        // Network failures are only logged; anything else is treated as a parse error.
        if (th instanceof SocketException ? true : th instanceof ClosedChannelException ? true : th instanceof InterruptedIOException ? true : th instanceof ProtocolException ? true : th instanceof SSLException ? true : th instanceof UnknownHostException ? true : th instanceof UnknownServiceException) {
            // Subclasses match too: a SocketTimeoutException is an InterruptedIOException, so a
            // timeout is only logged.
            Logger.warning("Unable to load composition.", th);
        } else {
            throw new IllegalStateException("Unable to parse composition", th);
        }
    }
}
