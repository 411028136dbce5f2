package unnamed;

import java.io.OutputStream;

/**
 * An output stream that keeps no bytes, only their count: ProtobufDataEncoder runs a nested
 * encoder into it once to learn the length prefix.
 */
public final class ByteCounter extends OutputStream {
    public long byteCount;

    @Override
    public void write(int b) {
        this.byteCount++;
    }

    @Override
    public void write(byte[] b) {
        this.byteCount += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += len;
    }
}
