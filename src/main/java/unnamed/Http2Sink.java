/*
 * Writes one HTTP/2 stream's outgoing body by buffering bytes locally and sending them as data
 * frames through the owning stream's connection. Each frame is limited by the stream's write
 * window, writeBytesMaximum minus writeBytesTotal. emitFrame waits on the stream's lock while the
 * window is full, reserves bytes under that lock, then writes outside it under the write timeout.
 * write sends frames whenever at least 16384 bytes are buffered, flush drains the buffer, and
 * close drains it with end of stream set, or sends an empty end-of-stream frame, before marking
 * the sink closed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Http2Sink implements Sink {
    public boolean closed;
    public final Http2Stream owner;
    public final boolean sendsEndOfStream;
    public final Buffer2 buffer = new Buffer2();

    public Http2Sink(Http2Stream http2Stream, boolean z) {
        this.owner = http2Stream;
        this.sendsEndOfStream = z;
    }

    public final void emitFrame(boolean z) {
        long j;
        boolean z2;
        Http2Stream stream = this.owner;
        synchronized (stream) {
            stream.writeTimeout.enter();
            try {
                // Waits only while the window is used up and no end of stream, close or error code
                // applies; an error code breaks out, and the timeout bounds the wait.
                while (stream.writeBytesTotal >= stream.writeBytesMaximum && !this.sendsEndOfStream && !this.closed) {
                    ErrorCode errorCode;
                    synchronized (stream) {
                        errorCode = stream.errorCode;
                    }
                    if (errorCode != null) {
                        break;
                    } else {
                        stream.waitForIo();
                    }
                }
            } finally {
                stream.writeTimeout.exit();
            }
            stream.checkOutNotClosed();
            // Sends no more than the window allows; e.g. a 1000-byte window with 400 used and
            // 16384 buffered sends 600 bytes and raises writeBytesTotal to 1000.
            j = Math.min(stream.writeBytesMaximum - stream.writeBytesTotal, this.buffer.size);
            stream.writeBytesTotal += j;
            // End of stream is flagged only when this frame takes the whole buffer.
            z2 = z && j == this.buffer.size;
        }
        this.owner.writeTimeout.enter();
        try {
            this.owner.connection.writeData(this.owner.id, z2, this.buffer, j);
        } finally {
            this.owner.writeTimeout.exit();
        }
    }

    @Override
    public final void close() {
        Http2Stream stream = this.owner;
        byte[] emptyBytes = HttpConstants.EMPTY_BYTE_ARRAY;
        boolean z;
        synchronized (stream) {
            if (this.closed) {
                return;
            }
            synchronized (stream) {
                z = stream.errorCode == null;
            }
        }
        // If the stream's sink does not set sendsEndOfStream, close sends the end of stream
        // itself: it drains buffered bytes, or sends an empty final frame only when there is no
        // error code.
        if (!this.owner.sink.sendsEndOfStream) {
            if (this.buffer.size > 0) {
                while (this.buffer.size > 0) {
                    emitFrame(true);
                }
            } else if (z) {
                this.owner.connection.writeData(this.owner.id, true, null, 0L);
            }
        }
        synchronized (this.owner) {
            this.closed = true;
        }
        this.owner.connection.flush();
        this.owner.cancelStreamIfNecessary();
    }

    @Override
    public final void flush() {
        Http2Stream stream = this.owner;
        byte[] emptyBytes = HttpConstants.EMPTY_BYTE_ARRAY;
        synchronized (stream) {
            stream.checkOutNotClosed();
        }
        while (this.buffer.size > 0) {
            emitFrame(false);
            this.owner.connection.flush();
        }
    }

    @Override
    public final Timeout timeout() {
        return this.owner.writeTimeout;
    }

    @Override
    public final void write(Buffer2 buffer2, long j) {
        Intrinsics.checkNotNullParameter(buffer2, "source");
        byte[] emptyBytes = HttpConstants.EMPTY_BYTE_ARRAY;
        this.buffer.write(buffer2, j);
        // Leaves fewer than 16384 bytes buffered; the rest waits for flush or close.
        while (this.buffer.size >= 16384) {
            emitFrame(false);
        }
    }
}
