/*
 * A function that always fails, reporting the index it was built with in an
 * IndexOutOfBoundsException.
 */
package unnamed;

public final class MissingElementFunction extends AbstractFunction implements ValueMapper {
    public final int index;

    public MissingElementFunction(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object mapValue(Object obj) {
        ((Number) obj).intValue();
        // The message uses the stored index, not the argument.
        throw new IndexOutOfBoundsException(new StringBuilder("Collection doesn't contain element at index ").append(this.index).append(".").toString());
    }
}
