/*
 * Wraps an upstream source and copies each chunk it reads into a sink, so the data is teed while
 * the caller consumes it. A read failure aborts through onClose, end of stream closes the sink,
 * and an early close aborts unless skipAll reports success. The closed flag, shared by read and
 * close, stops a later path from aborting or closing again once one of them has set it.
 */
package unnamed;

import okio.Timeout;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingReadSource implements ReadableSource2 {
    public final BufferSource source;
    public final LocalViewCopier onClose;
    public final BinarySink buffer;
    public boolean closed;

    public ForwardingReadSource(BufferSource upstream, LocalViewCopier onClose, RealBinarySink buffer) {
        this.source = upstream;
        this.onClose = onClose;
        this.buffer = buffer;
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            long read;
            try {
                // lets the compiler accept the IOException catch below
                if (false) {
                    throw (IOException) null;
                }
                read = this.source.read(sink, byteCount);
            } catch (IOException e) {
                if (!this.closed) {
                    this.closed = true;
                    this.onClose.abort();
                }
                throw e;
            }
            BinarySink binarySink = this.buffer;
            // -1 marks end of stream. The sink is closed only at this point, which completes the
            // copy.
            if (read == -1) {
                if (!this.closed) {
                    this.closed = true;
                    binarySink.close();
                }
                return -1L;
            }
            // The bytes just read sit at the tail of sink, so copying starts at size minus read.
            // For example, a size of 100 after reading 30 copies offsets 70 to 99.
            long j = sink.size;
            sink.copyTo(binarySink.buffer(), j - read, read);
            // Emitting after each chunk pushes the copied bytes on at once instead of letting them
            // pile up in the sink's buffer.
            binarySink.emit();
            return read;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed && !HttpMethod.skipAll(this, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.onClose.abort();
        }
        this.source.close();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
