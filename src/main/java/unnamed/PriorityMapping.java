/*
 * Two-way mapping between transport Priority values and ints: DEFAULT is 0, VERY_LOW 1, HIGHEST 2.
 * The static initializer fills the forward map, then builds the reverse array from its entries.
 * Both lookups throw on values outside the mapping.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray();
    public static final HashMap priorityToValue;

    /**
     * Any Priority not in the map throws IllegalStateException.
     */
    public static int toValue(Priority priority) {
        HashMap map = priorityToValue;
        Integer value;
        if ((value = (Integer) map.get(priority)) == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value.intValue();
        }
    }

    /**
     * fromValue(2) returns HIGHEST; fromValue(3) throws.
     */
    public static Priority fromValue(int value) {
        Priority priority;
        if ((priority = (Priority) valueToPriority.get(value)) == null) {
            throw new IllegalArgumentException((new StringBuilder("Unknown Priority for value ")).append(value).toString());
        } else {
            return priority;
        }
    }

    static {
        HashMap map;
        (map = new HashMap()).put(Priority.DEFAULT, Integer.valueOf(0));
        map.put(Priority.VERY_LOW, Integer.valueOf(1));
        map.put(Priority.HIGHEST, Integer.valueOf(2));
        priorityToValue = map;
        Iterator iterator = priorityToValue.keySet().iterator();

        while (iterator.hasNext()) {
            Priority priority;
            // HashMap key order is unspecified, and SparseArray.append still places keys that
            // arrive out of order.
            valueToPriority.append(((Integer) priorityToValue.get(priority = (Priority) iterator.next())).intValue(), priority);
        }

    }
}
