package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * The fallback of an encoder registry: a value of a class with no encoder registered fails.
 */
public final class NoopEncoder implements ObjectEncoder {
    public static final NoopEncoder INSTANCE = new NoopEncoder();

    @Override
    public void encode(Object o, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
