package unnamed;

/**
 * Where a consent setting came from. Each source is stored as one code character in the consent
 * string TypedComponentListener writes and reads back; an unknown character reads as UNSET.
 */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }

    public static ConsentSource fromCode(char code) {
        for (ConsentSource source : values()) {
            if (source.code == code) {
                return source;
            }
        }
        return UNSET;
    }

    public static char toCode(ConsentSource source) {
        return source.code;
    }
}
