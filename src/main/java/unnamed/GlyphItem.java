package unnamed;

import java.nio.ByteBuffer;

/**
 * One emoji of the metadata flatbuffer: field 4 is its id, field 16 the vector of its codepoints.
 */
public final class GlyphItem extends GlyphTable {
    public GlyphItem(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    public int codepoint(int index) {
        int offset = fieldOffset(16);
        return offset != 0 ? ((ByteBuffer) buffer).getInt(vectorStart(offset) + index * 4) : 0;
    }

    public int codepointsLength() {
        int offset = fieldOffset(16);
        return offset != 0 ? vectorLength(offset) : 0;
    }
}
