package unnamed;

import android.util.Pair;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * A list of pairs that remembers the classes of both pair sides, so that
 * {@link #toArrayPair()} can split it into two typed arrays.
 *
 * @param <First> the type of the first pair element
 * @param <Second> the type of the second pair element
 */
public final class ClassedPairList<First, Second> extends ArrayList<Pair<First, Second>> {
    public final Class<First> firstClass;
    public final Class<Second> secondClass;

    public ClassedPairList(Class<First> firstClass, Class<Second> secondClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }

    /**
     * Copies first and second sides into two arrays of the remembered classes, one index per pair.
     * The Class objects are needed because generic arrays can't be created directly. An empty list
     * yields two empty arrays.
     */
    public final Pair toArrayPair() {
        int size = size();
        First[] firsts = (First[]) Array.newInstance(firstClass, size);
        Second[] seconds = (Second[]) Array.newInstance(secondClass, size);
        for (int i = 0; i < size; i++) {
            firsts[i] = get(i).first;
            seconds[i] = get(i).second;
        }
        return new Pair(firsts, seconds);
    }
}
