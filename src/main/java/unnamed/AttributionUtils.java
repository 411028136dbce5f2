/*
 * Static helpers that derive a Context carrying an attribution tag and read that tag back from a
 * Context.
 */
package unnamed;

import android.content.Context;

public abstract class AttributionUtils {
    public static Context withAttributionTag(Context context, String str) {
        return context.createAttributionContext(str);
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }
}
