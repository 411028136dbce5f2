package unnamed;

import java.io.Closeable;

/**
 * Being Closeable lets sources sit in try-with-resources.
 */
public abstract interface ReadableSource2 extends Closeable {
    public abstract long read(Buffer2 buffer2, long byteCount);

    public abstract Timeout timeout();
}
