/*
 * Static slots for a reflected Method, a lookup-done flag and an API 27+ check.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
    public static boolean lookupDone;
    public static Method hiddenMethod;
    public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= 27;
}
