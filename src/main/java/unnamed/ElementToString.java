package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: how a collection's toString writes one element; the collection itself, found inside
 * itself, is written "(this Collection)" instead of recursing.
 */
public final class ElementToString implements Function1 {
    public final int kind;
    public final Object collection;

    public ElementToString(int kind, Object collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public Object invoke(Object element) {
        return element == this.collection ? "(this Collection)" : String.valueOf(element);
    }
}
