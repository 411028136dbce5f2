package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * After the first IOException from the wrapped sink, the sink is marked closed and the error goes
 * to errorHandler instead of the caller. closed is set only by such a failure.
 */
public final class FaultTolerantSink extends ForwardingSink {
    public boolean closed;
    public final Transformer errorHandler;

    public FaultTolerantSink(Sink sink, Transformer errorHandler) {
        super(sink);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void close() {
        // A failed close is reported once. Later close or flush calls do nothing.
        if (!this.closed) {
            try {
                // lets the catch below see the IOException that the sink may throw undeclared
                if (false) {
                    throw (IOException) null;
                }
                super.close();
            } catch (IOException e) {
                this.closed = true;
                this.errorHandler.transform(e);
            }
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            try {
                // lets the catch below see the IOException that the sink may throw undeclared
                if (false) {
                    throw (IOException) null;
                }
                super.flush();
            } catch (IOException e) {
                this.closed = true;
                this.errorHandler.transform(e);
            }
        }
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Once closed, the bytes are still consumed from source, so the caller sees them as
        // written.
        if (this.closed) {
            source.skip(byteCount);
            return;
        }
        try {
            // lets the catch below see the IOException that the sink may throw undeclared
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            this.closed = true;
            this.errorHandler.transform(e);
        }
    }
}
