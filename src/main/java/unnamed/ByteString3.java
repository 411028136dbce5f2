package unnamed;

/**
 * Okio's ByteString as MultiModeHelper's byte-string factories build it; utf8 keeps the text the
 * bytes were encoded from, so utf8() hands it back without decoding again.
 */
public class ByteString3 extends okio.ByteString {
    public static final ByteString3 EMPTY = new ByteString3(new byte[0]);

    public String utf8;

    public ByteString3(byte[] data) {
        super(data);
    }

    @Override
    public String utf8() {
        return this.utf8 != null ? this.utf8 : super.utf8();
    }
}
