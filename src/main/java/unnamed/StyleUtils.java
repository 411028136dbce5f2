package unnamed;

import android.content.res.TypedArray;

/**
 * Reads an id attribute that may hold a resource reference or a plain integer.
 */
public final class StyleUtils {
    /**
     * The resource id when there is one, else the attribute's integer value, else -1.
     */
    public static int lookupId(TypedArray array, int index, int defaultId) {
        int id = array.getResourceId(index, defaultId);
        if (id == -1) {
            id = array.getInt(index, -1);
        }
        return id;
    }
}
