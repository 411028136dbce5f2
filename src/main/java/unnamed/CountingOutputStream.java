/*
 * Output stream filter that forwards writes to the wrapped stream and keeps a running total of
 * forwarded bytes in bytesWritten.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FilterOutputStream {
    public long bytesWritten;

    public CountingOutputStream(OutputStream delegate) {
        super(delegate);
    }

    @Override
    public final void write(int b) throws IOException {
        out.write(b);
        bytesWritten++;
    }

    @Override
    public final void write(byte buf[], int off, int len) throws IOException {
        // The range goes straight to out rather than through FilterOutputStream's byte-by-byte
        // default, so each byte is counted once; the total only grows after the delegate write
        // returns, so a failing write adds nothing.
        out.write(buf, off, len);
        bytesWritten += len;
    }

    @Override
    public final void close() throws IOException {
        out.close();
    }
}
