package unnamed;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream TaggedHolder.createOutputFile hands out for a new file: a FileOutputStream on the
 * file's descriptor whose writes all go through the wrapping (encrypting) stream instead, so
 * nothing reaches the file unwrapped. Closing it closes the wrapping stream.
 */
public final class FileSink extends FileOutputStream {
    public final OutputStream wrapped;

    public FileSink(FileDescriptor descriptor, OutputStream wrapped) {
        super(descriptor);
        this.wrapped = wrapped;
    }

    @Override
    public void write(int b) throws IOException {
        this.wrapped.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.wrapped.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.wrapped.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        this.wrapped.flush();
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }
}
