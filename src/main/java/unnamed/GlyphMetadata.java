package unnamed;

/**
 * The emoji at an index of a metadata repository (CarAnimationHeaderBinding built over a GlyphMetadataList).
 */
public final class GlyphMetadata {
    public final CarAnimationHeaderBinding repository;
    public final int index;

    public GlyphMetadata(CarAnimationHeaderBinding repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public GlyphItem getItem() {
        return ((GlyphMetadataList) repository.first).item(index);
    }

    public int getCodepointAt(int i) {
        return getItem().codepoint(i);
    }

    public int getCodepointsLength() {
        return getItem().codepointsLength();
    }
}
