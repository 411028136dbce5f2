/*
 * Returns the resource value type stored at an index of a TypedArray, via getType.
 */
package unnamed;

import android.content.res.TypedArray;

public abstract class TypedArrayHelper {
    public static int getResourceType(TypedArray typedArray, int i) {
        return typedArray.getType(i);
    }
}
