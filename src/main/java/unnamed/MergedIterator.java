/*
 * Iterates every element of the first iterator, then the second, wrapping each in a StringValue.
 * Elements of the first must be Integers and are turned into decimal text. Elements of the second
 * must be Strings; otherwise next throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MergedIterator implements Iterator {
    public final Iterator firstIterator;
    public final Iterator secondIterator;

    public MergedIterator(Iterator first, Iterator second) {
        this.firstIterator = first;
        this.secondIterator = second;
    }

    @Override
    public final boolean hasNext() {
        if (this.firstIterator.hasNext()) return true;
        else return this.secondIterator.hasNext();
    }

    @Override
    public final Object next() {
        Object object;

        if (this.firstIterator.hasNext()) {
            object = new StringValue(((Integer) this.firstIterator.next()).toString());
        } else {
            if (!this.secondIterator.hasNext()) throw new NoSuchElementException();
            object = new StringValue((String) this.secondIterator.next());
        }

        return object;
    }
}
