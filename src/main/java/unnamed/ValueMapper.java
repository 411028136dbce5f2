package unnamed;

import androidx.arch.core.util.Function;

/**
 * A one-argument mapping. Kotlin-lambda users implement it as mapValue, the future-transform users
 * (MultiTaskHandler2) as the arch Function's apply; either name calls the other.
 */
public interface ValueMapper extends Function<Object, Object> {
    default Object mapValue(Object obj) {
        return apply(obj);
    }

    @Override
    default Object apply(Object obj) {
        return mapValue(obj);
    }
}
