package unnamed;

import java.lang.reflect.Type;

/**
 * Holds the Java type that a converter or serializer is made for.
 */
public interface TypeHolder {
    Type getType2();
}
