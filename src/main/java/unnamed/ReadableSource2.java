/*
 * A closeable byte source that reads into an Okio Buffer and exposes its timeout.
 */
package unnamed;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public abstract interface ReadableSource2 extends Closeable {
    public abstract long read(Buffer buffer2, long byteCount);

    public abstract Timeout timeout();
}
