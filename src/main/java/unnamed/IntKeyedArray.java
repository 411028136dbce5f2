package unnamed;

/**
 * An int-keyed sparse array: parallel keys and values, the live size, and whether removed entries (marked in
 * values) wait to be compacted out (AppUtils3.compactArray does it).
 */
public final class IntKeyedArray {
    public int size;
    public int[] indices;
    public Object[] values;
    public boolean dirty;
}
