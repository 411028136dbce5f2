package unnamed;

import kotlinx.serialization.StringFormat;

/**
 * The request body converter's setting: the string format (Json) that SharedHolder2.encodeContent
 * writes a value with before wrapping it as a body of the held content type.
 */
public final class SerializingConverter {
    public final StringFormat format;

    public SerializingConverter(StringFormat format) {
        this.format = format;
    }
}
