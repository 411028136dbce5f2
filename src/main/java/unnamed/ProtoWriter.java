/*
 * Sink for tagged long, byte, string and double values plus an untagged int; it is closable once
 * writing ends.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
   void writeLong(int tag, long value);

   void writeBytes(byte[] bytes, int tag);

   void writeString(int tag, String value);

   void writeDouble(double value, int tag);

   void writeInt(int value);
}
