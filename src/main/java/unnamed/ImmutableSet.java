/*
 * Builds immutable sets from element arrays and gives them set equality. construct picks the
 * shared empty instance, a singleton or a hash-table instance. For a hash-table instance it sizes
 * an open-addressing table with tableSizeFor and inserts by linear probing. It then compacts the
 * unique elements to the front of the caller's array and may recurse at most once with a smaller
 * table. equals uses hash codes as a fast negative check before comparing size and contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

/**
 * Base class of the immutable sets; builds hash-table backed instances from element arrays.
 */
public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public static final int ZERO_VALUE;

    public transient ImmutableList asList;

    private static int MIN_SIZE = 2;
    private static int HI_SIZE = 0x2CCCCCCC;
    private static int MAX_SIZE = 1 << 30;

    static {
        ZERO_VALUE = 0;
    }

    // Returns a power-of-two table size that keeps the load below 0.7
    public static int tableSizeFor(int size) {
        // Example: size 5 gives highestOneBit(4)=4, doubled to 8, and 8*0.7=5.6 is not below 5, so
        // the result is 8. Size 6 also starts at 8, but 5.6 < 6, so it doubles to 16. Sizes 0 to 2
        // are raised to 2 and give 4.
        int val = Math.max(size, MIN_SIZE);

        if (val < HI_SIZE) {
            int ret = Integer.highestOneBit(val - 1);

            ret <<= 1;

            while (ret * 0.7 < val) {
                ret <<= 1;
            }

            return ret;

        } else {
            // Sizes from the HI_SIZE bound up to just below 2^30 all get the largest table, 2^30;
            // anything larger throws.
            if (!(val < MAX_SIZE)) {
                throw new IllegalArgumentException("collection too large");
            } else {
                return MAX_SIZE;
            }
        }
    }

    public static ImmutableSet construct(int elmCount, Object... elms) {
        if (elmCount != 0) {
            if (elmCount != 1) {
                int tableSize = tableSizeFor(elmCount);

                Object[] largeElms = new Object[tableSize];

                int sizeMask = tableSize - 1;
                int hash = 0;

                // firstNullElmIndex counts the unique elements so far. It is also where the next
                // unique element is written back into elms, so the caller's array is overwritten
                // in place.
                int firstNullElmIndex = 0;
                for (int i = 0; i < elmCount; ++i) {
                    Object current = elms[i];

                    if (current != null) {
                        int c = current.hashCode();

                        int p = CollectionHashing.smear(c);

                        // linear probing for a free slot or an equal element
                        while (true) {
                            int slot = p & sizeMask;
                            Object e = largeElms[slot];

                            if (e == null) {
                                elms[firstNullElmIndex] = current;
                                largeElms[slot] = current;
                                // hash sums the hash codes of unique elements only, wrapping on
                                // int overflow, and is handed to the resulting set.
                                hash += c;
                                ++firstNullElmIndex;
                                break;
                            }

                            // An equal element already in the table is a duplicate, so it is
                            // dropped without advancing firstNullElmIndex.
                            if (e.equals(current))
                                break;

                            p++;
                        }
                    } else {
                        // A null element aborts the whole build, and elms may already be partly
                        // rewritten by then.
                        throw new NullPointerException(HashUtils.messageWithIndex(i, "at index "));
                    }
                }

                // Clear the slots left behind by duplicates
                Arrays.fill(elms, firstNullElmIndex, elmCount, null);

                // If every element was a duplicate of the first, the result collapses to a
                // singleton.
                if (firstNullElmIndex == 1) {
                    Object e;
                    e = elms[0];
                    Objects.requireNonNull(e);
                    return new SingletonImmutableSet(e);
                } else {
                    int target = tableSizeFor(firstNullElmIndex);

                    // Rebuild with a smaller table if the unique elements fit into less than half of it
                    if (target < (tableSize / 2)) {
                       // The recursive call sees no duplicates, so its table size equals target
                       // and it cannot recurse again.
                       return construct(firstNullElmIndex, elms);
                    } else {
                        int length = elms.length;

                        // Example: for an 8-slot elms array, (8>>1)+(8>>2)=6, so 5 unique elements
                        // are copied into a 5-element array, while 6 or more reuse elms as is.
                        Object[] trimmed = firstNullElmIndex < (length >> 1) + (length >> 2)
                                ? Arrays.copyOf(elms, firstNullElmIndex)
                                : elms;

                        return new ArrayBackedImmutableSet(hash, sizeMask, firstNullElmIndex, trimmed, largeElms);
                    }
                }

            } else {
                Object e;

                e = elms[0];
                Objects.requireNonNull(e);

                return new SingletonImmutableSet(e);
            }
        } else {
            return ArrayBackedImmutableSet.EMPTY;
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;

        if (other == this)
            return result;

        // Shortcut to implement #equals
        if (other instanceof ImmutableSet && this instanceof ArrayBackedImmutableSet) {
            ImmutableSet possible = (ImmutableSet) other;
            possible.getClass();
            // Two hash-table sets with different hash codes cannot be equal, so this returns
            // without scanning.
            if (possible instanceof ArrayBackedImmutableSet && this.hashCode() != possible.hashCode()) {
                // The hash codes differ, exiting!
                return false;
            }
        }

        if (this != other) {
            boolean containsAll;
            if (other instanceof Set) {
                Set otherSet = (Set) other;

                try {
                    int size = this.size();
                    int otherSize = otherSet.size();
                    // Equal sizes plus containsAll suffice for set equality; differing sizes fall
                    // through to false.
                    if (size == otherSize) {
                        containsAll = this.containsAll(otherSet);
                        if (containsAll) {
                            return result;
                        }
                    }
                } catch (NullPointerException e) {
                    // Exceptions thrown while checking the other set's elements count as not
                    // equal.
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
            }

            containsAll = false;
            return containsAll;
        }

        return result;
    }

    @Override
    public abstract int hashCode();
}
