/*
 * Contract for random-access byte storage: single-byte and bulk reads and writes at offsets, plus
 * length, position, copying to another source and open or closed state.
 */
package unnamed;

public interface ByteSource {
    byte byteAt(int index);

    int position();

    int read(int offset, byte[] buffer, int bufferOffset, int length);

    void close();

    long length();

    boolean isOpen();

    void copyTo(ByteSource destination, int count);

    int write(int offset, byte[] buffer, int bufferOffset, int length);
}
