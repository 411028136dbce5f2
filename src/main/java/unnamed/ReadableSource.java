/*
 * Abstract closeable source with a fixed integer count. Subclasses open a stream, supply metadata,
 * make a snapshot and report readiness.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class ReadableSource implements Closeable {
    public final int count;

    public ReadableSource(int count) {
        this.count = count;
    }

    private final void noOp() {}

    private void noOpVariant() {}

    public abstract SourceStream openStream() throws IOException;

    public abstract Encryptor getMetadata();

    public abstract ReadableSource snapshot();

    public abstract boolean isReady();

    @Override
    public void close() throws IOException {
        int kind = count;
    }
}
