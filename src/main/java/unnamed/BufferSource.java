/*
 * Read interface over a buffered byte source that is also an NIO readable channel, with typed
 * reads, peeks, searches, selection and skips. The fixed-size reads, require and skip declare
 * EOFException, while exhausted and request report availability as booleans.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends ReadableSource2, ReadableByteChannel {
    Buffer2 buffer();

    boolean exhausted();
    boolean request(long byteCount);

    byte readByte() throws EOFException;
    int readInt() throws EOFException;
    int select(SelectOptions options);
    long readDecimalLong() throws EOFException;
    long indexOf(ByteString3 byteString);
    long readAll(Buffer2 buffer);
    ByteString3 peek(long byteCount) throws EOFException;
    short readShort() throws EOFException;
    String readUtf8(long byteCount) throws EOFException;
    String readUtf8Line() throws EOFException;
    String readString(Charset charset);


    void require(long byteCount) throws EOFException;
    void skip(long byteCount) throws EOFException;
}
