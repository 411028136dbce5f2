/*
 * Pairs a value with a string tag. describe and toString print it as [tag, class name], which
 * requires value to be non-null.
 */
package unnamed;

public final class TaggedValue {
    public final Object value;
    public final String tag;
    
    public TaggedValue(Object obj, String str) {
        value = obj;
        tag = str;
    }
    
    public final String describe() {
        return "[" + tag + ", " + ClassNameUtils.nameOf(value.getClass()) + "]";
    }
    
    @Override
    public final String toString() {
        return describe();
    }
}
