package unnamed;

/**
 * Two-argument operation on untyped values; the implementation decides the result type.
 */
public interface BinaryOperation extends LO
{
    Object apply(Object obj, Object obj2);
}
