/*
 * Hash key for a reflected method paired with an overload index; building one makes the method
 * accessible. Two keys are equal when both the index and the method name match, whatever the
 * declaring class or parameter types. hashCode uses the same two parts, so equal keys hash alike.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int overloadIndex;
    public final Method method;

    public MethodKey(Method method, int overloadIndex) {
        this.overloadIndex = overloadIndex;
        this.method = method;
        // setAccessible(true) runs on every construction, so reflective calls through this method
        // skip Java access checks.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (other instanceof MethodKey) {
                MethodKey key = (MethodKey) other;
                if (this.overloadIndex == key.overloadIndex && this.method.getName().equals(key.method.getName())) {
                    result = true;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // For example, index 2 and name "run" give 2 * 31 + "run".hashCode().
        return this.overloadIndex * 31 + this.method.getName().hashCode();
    }
}
