/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load, so loading never fails off
 * Android. SDK_INT is null when the class or field is absent, the value is not an Integer, or the
 * value is zero or below.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class SdkVersionHolder {

    public static final Integer SDK_INT;

    static {
        Integer sdkInt;
        try {
            Class<?> clazz = Class.forName("android.os.Build$VERSION");
            Field versionField = clazz.getField("SDK_INT");
            Object value = versionField.get(null);
            sdkInt = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            sdkInt = null;
        }
        SDK_INT = (sdkInt == null || sdkInt <= 0) ? null : sdkInt;
    }
}
