/*
 * Iterates by index over one of four byte containers. The constructor used sets a type code (0
 * ByteSequence, 1 protobuf ByteString, 2 ByteArrayView, 3 ByteBlock), and that code selects the
 * cast and accessor in next. The size is captured once at construction and final, so next checks
 * bounds against that stored value. hasNext performs the same comparison for every type.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {

    
    public final Object source;

    public final int size;

    /**
     * Position of the next element, running from 0 up to size. Each successful next advances it by
     * one.
     */
    public int index;

    /**
     * Ranges 0 to 3 by constructor; the default branches handle 3.
     */
    public final int type;

    /**
     * The ByteString's byteAt yields a byte, which next returns boxed as a Byte.
     */
    public IndexedIterator(ByteString source) {
        this.type = 1;
        this.source = source;
        this.index = 0;
        this.size = ((ByteString)source).size();
    }

    /**
     * For example, size 3 gives true at index 0, 1 and 2, and false at 3. An empty source reports
     * false immediately.
     */
    public final boolean hasNext() {
        switch (this.type) {
            case 0: {
                return this.index < this.size;
            }
            case 1: {
                return this.index < this.size;
            }
            case 2: {
                return this.index < this.size;
            }
            default: {
                return this.index < this.size;
            }
        }
    }

    /**
     * Returns the element at the current index and then advances. Past the end it throws
     * NoSuchElementException instead of returning null, and the index does not move.
     */
    public final Object next() {
        switch (this.type) {
            case 0: {
                int current = this.index;
                if (current >= this.size) {
                    throw new NoSuchElementException();
                } else {
                    this.index = current + 1;
                    return ((ByteSequence) this.source).elementAt(current);
                }
            }
            case 1: { 
                int current = this.index;
                if (current >= this.size) {
                    throw new NoSuchElementException();
                } else {
                    this.index = current + 1;
                    return ((ByteString) this.source).byteAt(current);
                }
            }
            case 2: {
                int current = this.index;
                if (current >= this.size) {
                    throw new NoSuchElementException();
                } else {
                    this.index = current + 1;
                    return ((ByteArrayView) (this.source)).elementAt(current);
                }
            }
            default: {
                int current = this.index;
                if (current >= this.size) {
                    throw new NoSuchElementException();
                } else {
                    this.index = current + 1;
                    return ((ByteBlock) (this.source)).elementAt(current);
                }
            }
        }
    }

    /**
     * Removal is unsupported for every source type.
     */
    public final void remove() {
        switch (this.type) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 2: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public IndexedIterator(ByteArrayView view) {
        this.type = 2;
        this.source = view;
        this.index = 0;
        this.size = view.size();
    }

    public IndexedIterator(ByteSequence sequence) {
        this.type = 0;
        this.source = sequence;
        this.index = 0;
        this.size = sequence.size();
    }

    /**
     * ByteBlock reports its length through count rather than size.
     */
    public IndexedIterator(ByteBlock block) {
        this.type = 3;
        this.source = block;
        this.index = 0;
        this.size = block.count();
    }
}
