package unnamed;

/** An entry that SortComparator orders by its codec's class (previews first, MediaCodec last). */
public final class CodecEntry {
    public final Codec codec;

    public CodecEntry(Codec codec) {
        this.codec = codec;
    }
}
