package unnamed;

import kotlin.Function;

/**
 * Two-argument operation on untyped values; the implementation decides the result type.
 */
public interface BinaryOperation extends Function
{
    Object apply(Object obj, Object obj2);
}
