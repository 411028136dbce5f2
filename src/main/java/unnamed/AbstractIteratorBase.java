package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator base: remove() is refused. kind 0 is a plain iterator (SingletonIterator), kind 1 a list
 * iterator (IndexedListIterator).
 */
public abstract class AbstractIteratorBase implements Iterator {
    public final int kind;

    public AbstractIteratorBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
