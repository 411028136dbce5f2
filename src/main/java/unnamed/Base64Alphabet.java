package unnamed;

/** The standard Base64 alphabet (RFC 4648), as the byte string decoder holds it. */
public final class Base64Alphabet {
    public static final byte[] CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private Base64Alphabet() {
    }
}
