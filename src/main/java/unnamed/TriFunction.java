/*
 * A Kotlin function type that takes three untyped arguments and returns an untyped result.
 */
package unnamed;

import kotlin.Function;

public interface TriFunction extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
