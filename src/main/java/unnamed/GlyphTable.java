package unnamed;

import java.nio.ByteBuffer;

/**
 * A table of the emoji metadata flatbuffer (GlyphMetadataList, GlyphItem): its buffer (little-endian) and the
 * table's position in it. A field's offset is read through the table's vtable; 0 means the field is absent.
 */
public abstract class GlyphTable {
    public Object buffer;
    public int position;

    public GlyphTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public final int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    /** The position of a vector field's first element. */
    final int vectorStart(int offset) {
        int at = offset + position;
        return at + ((ByteBuffer) buffer).getInt(at) + 4;
    }

    /** The length of a vector field. */
    final int vectorLength(int offset) {
        int at = offset + position;
        return ((ByteBuffer) buffer).getInt(at + ((ByteBuffer) buffer).getInt(at));
    }
}
