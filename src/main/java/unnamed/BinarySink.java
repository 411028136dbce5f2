/*
 * Declares a write sink that is both an okio Sink and an NIO WritableByteChannel; every write
 * method except writeAll returns the sink itself, so calls can be chained, while writeAll returns
 * a long.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface BinarySink extends okio.Sink, WritableByteChannel {
   BinarySink write(byte[] source);

   long writeAll(ReadableSource2 source);

   BinarySink emit();

   BinarySink writeUtf8(String string);

   BinarySink writeDecimalLong(long value);

   BinarySink writeByteString(ByteString byteString);

   Buffer buffer();

   @Override
   void flush();

   BinarySink write(byte[] source, int offset, int byteCount);

   BinarySink writeHexLong(long value);

   BinarySink writeByte(int value);

   BinarySink writeShort(int value);

   BinarySink writeInt(int value);
}
