/*
 * Contract of per-value operations named set, clear, has, equals, size, create-empty and hash,
 * plus field hooks taking a reader, a byte range or a shape state.
 */
package unnamed;

public interface ValueCodec {
    void setValue(Object obj, Object obj2);

    void clearValue(Object obj);

    boolean hasValue(Object obj);

    boolean equalValues(Object obj, Object obj2);

    int sizeOf(Object obj);

    Object createEmpty();

    int hashValue(Object obj);

    void writeField(Object obj, InputReader reader, ReaderRegistry registry);

    void readField(Object obj, byte[] bArr, int i, int i2, ParseState state);

    void readFrom(Object obj, ShapeState shapeState);
}
