package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Decrypts a stream with whichever raw key of the group (options) fits it. The ciphertext
 * stream is marked at its start; each key is tried in turn on the first read and the stream is
 * reset after a failed try. The first key that reads data is kept for the rest of the stream and
 * the mark is dropped. When no key fits, that read and every later one fail.
 */
public final class MarkingInputStream extends InputStream {
    /** Set once the keys have been tried. */
    public boolean closed;
    /** The decrypting stream of the key that fitted. */
    public InputStream buffer;
    public CoreRepository options;
    /** The ciphertext, marked at its start until a key fits. */
    public InputStream wrapped;
    /** The associated data. */
    public byte[] key;

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public synchronized int available() throws IOException {
        return buffer == null ? 0 : buffer.available();
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] one = new byte[1];
        if (read(one, 0, 1) == 1) {
            return one[0] & 0xff;
        }
        return -1;
    }

    @Override
    public synchronized int read(byte[] b, int offset, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (buffer != null) {
            return buffer.read(b, offset, len);
        }
        if (closed) {
            throw new IOException("No matching key found for the ciphertext in the stream.");
        }
        closed = true;
        // Keys with the RAW output prefix, the only ones a stream can be written with.
        List entries = options.lookupByBytes(ResultUtils.EMPTY);
        for (Object entry : entries) {
            try {
                InputStream attempted = ((StreamFactory) ((Delegate) entry).factory).wrapInputStream(wrapped, key);
                int read = attempted.read(b, offset, len);
                if (read == 0) {
                    throw new IOException("Could not read bytes from the ciphertext stream");
                }
                buffer = attempted;
                wrapped.mark(0);
                return read;
            } catch (IOException e) {
                wrapped.reset();
            }
        }
        throw new IOException("No matching key found for the ciphertext in the stream.");
    }

    @Override
    public synchronized void close() throws IOException {
        wrapped.close();
    }
}
