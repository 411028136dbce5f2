/*
 * Exposes a FileChannel through the ReadableWritableChannel interface, passing positional and
 * sequential reads, writes and the open check straight to the channel.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileChannelWrapper implements ReadableWritableChannel {
    /**
     * The constructor sets nothing, so channel and stream must be assigned before any method that
     * uses them is called.
     */
    public FileChannel channel;
    public File file;
    public FileInputStream stream;

    public FileChannelWrapper() {
    }

    @Override
    public final int readAt(ByteBuffer dst, long position) throws IOException {
        return this.channel.read(dst, position);
    }

    @Override
    public final void close() throws IOException {
        // Closing goes through the input stream, not the channel, while isOpen asks the channel.
        this.stream.close();
    }

    @Override
    public final boolean isOpen() {
        return this.channel.isOpen();
    }

    @Override
    public final int read(ByteBuffer dst) throws IOException {
        return this.channel.read(dst);
    }

    @Override
    public final int write(ByteBuffer src) throws IOException {
        return this.channel.write(src);
    }
}
