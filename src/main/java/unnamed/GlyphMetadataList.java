package unnamed;

import java.nio.ByteBuffer;

/**
 * The root of the emoji metadata flatbuffer (CarAnimationHeaderBinding's metadata repository role): field 6 is the
 * vector of the emoji items.
 */
public final class GlyphMetadataList extends GlyphTable {
    public GlyphMetadataList(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    /** The item at index in the list, or null when the list is absent. */
    public GlyphItem item(int index) {
        int offset = fieldOffset(6);
        if (offset == 0) {
            return null;
        }
        int at = vectorStart(offset) + index * 4;
        return new GlyphItem((ByteBuffer) buffer, at + ((ByteBuffer) buffer).getInt(at));
    }
}
