package unnamed;

import java.io.IOException;

/** Turns a value into an HTTP body (the request side) or a body into its value (the response side). */
public interface BodyConverter {
    Object encodeContent(Object value);

    default Object convert(Object value) throws IOException {
        return encodeContent(value);
    }
}
