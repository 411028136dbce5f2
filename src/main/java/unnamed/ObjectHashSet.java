/*
 * Acts either as an open-addressing hash set of objects or as a holder of view offsets, depending
 * on what table holds. As a set, add hashes into a power-of-two array, probes linearly past taken
 * slots, skips duplicates found by equals and doubles the array at three-quarters load.
 * shiftEntries closes the gap after a removal so later probes still find their entries. As a view
 * holder, alignToOffset reuses mask, size and threshold as position values. Callers must set up
 * table, mask and threshold before use.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ObjectHashSet {
    /**
     * Table length minus one in set mode; the length must be a power of two for the mask to reach
     * every slot.
     */
    public int mask;
    public int size;
    /**
     * Size at which add doubles the table, reset to three quarters of capacity after each resize,
     * for example 12 for 16 slots.
     */
    public int threshold;
    // Object[] when used as a set, View when used for view offsets.
    public Object table;


    // Open addressing with Fibonacci hashing and linear probing.
    public void add(Object object) {
        Object[] t = (Object[]) this.table;
        int mask = this.mask;
        // The multiply scrambles the hash and the xor folds high bits down before masking; a null
        // object fails here on hashCode.
        int hash = object.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;

        // put into storage
        Object c = t[index];
        // Each probe step stops at an empty slot, so the loop relies on the table never being
        // full.
        if (c != null) {
            if (c.equals(object)) {
                return;
            }
            while (true) {
                index++;
                index &= mask;
                c = t[index];
                if (c == null) {
                    break;
                }
                if (c.equals(object)) {
                    return;
                }
            }
        }

        t[index] = object;
        size++;

        // Growth example: 8 slots with threshold 6; the sixth add makes 16 slots, mask 15 and
        // threshold 12.
        if (size >= this.threshold) {
            Object[] oldT = (Object[]) this.table;
            int oldCapacity = oldT.length;
            int newCapacity = oldCapacity << 1;
            int newMask = newCapacity - 1;
            Object[] newT = new Object[newCapacity];

            // Runs size times, walking the old array downward and skipping empty slots; it relies
            // on exactly size entries being present.
            for (int i = size + 1; --i > 0; ) {
                while (oldT[--oldCapacity] == null) {
                    // skip empty slots
                }
                Object e = oldT[oldCapacity];
                // add (old, newT)
                {
                    int newHash = e.hashCode() * -1640531527;

                    int newIndex = (newHash ^ newHash >>> 16) & newMask;

                    // put into storage
                    Object newC = newT[newIndex];
                    // Entries are already distinct, so the copy only looks for a free slot and
                    // never calls equals.
                    if (newC != null) {
                        while (true) {
                            newIndex++;
                            newIndex &= newMask;
                            newC = newT[newIndex];
                            if (newC == null) {
                                break;
                            }
                        }
                    }
                    newT[newIndex] = e;
                }
            }
            this.mask = newMask;
            this.threshold = (int) (newCapacity * 0.75F);
            this.table = newT;
        }
    }


    // Removes the entry at baseIndex and moves later entries of the probe chain back.
    public void shiftEntries(int baseIndex, int mask, Object[] stringsArray) {
        int i;
        for (this.size--; ; baseIndex = i) {
            i = baseIndex + 1;
            while (true) {
                i &= mask;
                Object k = stringsArray[i];
                // An empty slot ends the probe chain, so the last gap is cleared and the method
                // returns.
                if (k == null) {
                    stringsArray[baseIndex] = null;
                    return;
                }

                int hash = k.hashCode() * -1640531527;
                int wanted_aindex = (hash ^ hash >>> 16) & mask;

                // An entry moves back into the gap only if its home slot does not lie cyclically
                // within (baseIndex, i]. Example with mask 7 and a gap at 2: an entry at 4 with
                // home 3 stays, while one with home 1 moves to 2 and the gap jumps to 4.
                if (baseIndex <= i) {
                    // no wrap
                    if (baseIndex >= wanted_aindex || wanted_aindex > i) {
                        // move entry
                        stringsArray[baseIndex] = k;
                        break;
                    }
                } else {
                    // wrapped
                    if (baseIndex >= wanted_aindex && wanted_aindex > i) {
                        // move entry
                        stringsArray[baseIndex] = k;
                        break;
                    }
                }
                i++;
            }
        }
    }


    /**
     * Moves the view so that its top and left match the stored offsets.
     */
    public void alignToOffset() {
        // Net effect: top becomes mask plus threshold and left becomes size. Example: top 40, mask
        // 10 and threshold 5 move the view by -25, so top becomes 15.
        final int centerX = ((View) table).getTop() - mask;
        final int toX = threshold - centerX;
        ((View) table).offsetTopAndBottom(toX);

        final int centerY = ((View) table).getLeft() - size;
        ((View) table).offsetLeftAndRight(0 - centerY);
    }
}
