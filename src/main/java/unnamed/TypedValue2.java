/*
 * Immutable pair of a PropertyAccessor and the value held with it.
 */
package unnamed;

public final class TypedValue2 {
    public final PropertyAccessor type;
    public final Object value;

    public TypedValue2(PropertyAccessor type, Object value) {
        this.type = type;
        this.value = value;
    }
}
