/*
 * Finds the public addSuppressed(Throwable) method of Throwable by reflection once, at class load,
 * and keeps it in addSuppressedMethod for later callers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int getterIndex = 0;
        int index = 0;
        Method method;
        // The scan stops at the first method named addSuppressed with exactly one Throwable
        // parameter. If none matches, method is reset to null on the last pass, so the field ends
        // up null rather than holding the last method scanned.
        while (true) {
            method = null;
            Object parameterType = null;
            if (index >= length) {
                break;
            }
            method = methods[index];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // parameterType stays null for any other parameter count, so the equality check
                // fails and the scan moves on.
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    break;
                }
            }
            index++;
        }
        addSuppressedMethod = method;

        // Scans for getSuppressed as well; the result is not kept.
        int length1 = methods.length;
        for (; getterIndex < length1 && !Intrinsics.areEqual(methods[getterIndex].getName(), "getSuppressed"); getterIndex++) {}
    }
}
