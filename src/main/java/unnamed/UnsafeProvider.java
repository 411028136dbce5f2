/*
 * Finds the sun.misc.Unsafe instance by scanning Unsafe's declared fields, making each one
 * accessible and returning the first whose static value is an Unsafe, or null if none is. run lets
 * this be called as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] fields = Unsafe.class.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            Object o = field.get(null);
            if (Unsafe.class.isInstance(o)) {
                return Unsafe.class.cast(o);
            }
        }

        return null;
    }

    @Override public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
