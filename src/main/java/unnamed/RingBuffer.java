/*
 * Holds an element array with head, tail, count, mask and version ints, and has no behaviour of
 * its own.
 */
package unnamed;

public final class RingBuffer {
    public Object[] elements;
    public int head;
    public int tail;
    public int count;
    public int mask;
    public int version;
}
