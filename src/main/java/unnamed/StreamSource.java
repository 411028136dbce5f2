/*
 * Reads the data received on one stream. Received bytes collect in receiveBuffer. read drains them
 * while holding the stream's lock, counts how many bytes are still unacknowledged, and asks the
 * connection for a window update once half the initial window is used. When nothing is buffered
 * and more can still arrive, read waits and tries again. close throws away any buffered bytes,
 * hands their count back to the connection's flow control, wakes threads waiting on the stream and
 * then calls cancelIfNecessary.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;
import okio.Buffer;
import okio.Timeout;

/**
 * A source that reads the incoming data frames of a stream.
 */
public final class StreamSource implements ReadableSource2 {

    /**
     * Its monitor guards closed and receiveBuffer in both read and close.
     */
    public final FrameStream stream;
    public final long streamId;
    /**
     * Once true, a pending error code no longer produces an error: read drains the buffer and then
     * returns -1 instead of waiting.
     */
    public boolean finished;
    /**
     * Set by close; every later read throws IOException("stream closed").
     */
    public boolean closed;
    public final Buffer readBuffer;
    public final Buffer receiveBuffer;

    public StreamSource(FrameStream stream, long streamId, boolean finished) {
        this.stream = stream;
        this.streamId = streamId;
        this.finished = finished;
        this.readBuffer = new Buffer();
        this.receiveBuffer = new Buffer();

    }

    /*
     * Rules for reading from the input stream:
     *
     *  -> If this stream was locally closed, throw.
     *  -> If the receive buffer has contents, read up to 8192 bytes of them.
     *  -> If the receive buffer is exhausted, the sender hasn't finished and no error is pending, wait.
     *  -> Otherwise throw the pending error if there is one, or return -1 to signal end of stream.
     */
    @Override
    public final long read(Buffer sink, long byteCount) {
        // Any throwable, including the checked IOException, is rethrown unchanged through
        // sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            while (true) {
                FrameStream stream = this.stream;
                IOException error;
                boolean waited;
                long bytesRead;
                synchronized (stream) {
                    // The timeout is exited on both the normal and the throwing path, so it is
                    // never left entered.
                    stream.readTimeout.enter();
                    try {
                        ErrorCode errorCode;
                        synchronized (stream) {
                            errorCode = stream.errorCode;
                        }
                        if (errorCode != null && !finished) {
                            // Prefers the stream's stored exception and otherwise builds a
                            // StreamResetException from the current error code.
                            error = stream.errorException;
                            if (error == null) {
                                ErrorCode currentCode;
                                synchronized (stream) {
                                    currentCode = stream.errorCode;
                                }
                                Intrinsics.checkNotNull(currentCode);
                                error = new StreamResetException(currentCode);
                            }
                        } else {
                            error = null;
                        }
                        if (closed) {
                            throw new IOException("stream closed");
                        }
                        Buffer buffer = receiveBuffer;
                        long buffered = buffer.size();
                        waited = false;
                        if (buffered > 0L) {
                            // At most 8192 bytes per call: with byteCount 20000 and 10000 bytes
                            // buffered, 8192 are read.
                            bytesRead = buffer.read(sink, Math.min(byteCount, Math.min(8192L, buffered)));
                            long unacknowledged = (stream.readBytesTotal += bytesRead) - stream.readBytesAcknowledged;
                            // Example: with an initial window of 65536, an update is scheduled
                            // once 32768 bytes are unacknowledged, and those bytes are then marked
                            // acknowledged; no update is sent while an error is pending.
                            if (error == null && unacknowledged >= stream.connection.localSettings.initialWindowSize() / 2) {
                                stream.connection.scheduleWindowUpdate(stream.id, unacknowledged);
                                stream.readBytesAcknowledged = stream.readBytesTotal;
                            }
                        } else {
                            // Waits only when more data can still arrive; after waiting, the loop
                            // starts over and checks the error, the closed flag and the buffer
                            // again.
                            if (!finished && error == null) {
                                stream.waitForIo();
                                waited = true;
                            }
                            bytesRead = -1L;
                        }
                    } catch (Throwable e) {
                        stream.readTimeout.exitAndCheck();
                        throw e;
                    }
                    stream.readTimeout.exitAndCheck();
                }

                if (waited) {
                    continue;
                }

                // Data is returned before any error, so buffered bytes are drained before a reset
                // error is thrown.
                if (bytesRead != -1L) {
                    return bytesRead;
                }

                if (error != null) {
                    throw error;
                }

                return -1L;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {

        FrameStream stream = this.stream;
        Buffer receiveBufferSize;
        long oldBytesRead;
        synchronized (stream) {
            // Clearing the buffer under the lock and calling notifyAll lets a thread waiting on
            // the stream wake and then see closed.
            this.closed = true;
            receiveBufferSize = this.receiveBuffer;
            oldBytesRead = receiveBufferSize.size();
            receiveBufferSize.clear();
            stream.notifyAll();
        }
        // Bytes dropped unread are handed back to the connection's flow control outside the lock.
        if (oldBytesRead > 0L) {
            byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
            stream.connection.releaseFlowControl(oldBytesRead);
        }
        stream.cancelIfNecessary();
    }

    @Override
    public final Timeout timeout() {
        return stream.readTimeout;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
