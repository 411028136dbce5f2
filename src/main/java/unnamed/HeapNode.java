package unnamed;

/**
 * Entry of a BinaryHeap: knows its slot in the heap array (-1 once removed) and the heap that
 * holds it; entries are ordered by compareTo.
 */
public abstract class HeapNode implements Comparable<HeapNode> {
    public int index;
    public TimedState heap;

    public void setHeap(TimedState heap) {
        this.heap = heap;
    }
}
