/*
 * Looks up the shared Unsafe object by reading each field that Unsafe declares with no receiver,
 * returning the first value that is an Unsafe, or null if there is none. run lets
 * AccessController.doPrivileged call it.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }

    public static Unsafe getUnsafe() throws IllegalAccessException {
     Field[] fields = Unsafe.class.getDeclaredFields();
      int count = fields.length;
      int index = 0;

      while(index < count){
        Field theUnsafe = fields[index];
        theUnsafe.setAccessible(true);
         Class<Unsafe> clazz = Unsafe.class;
         Object obj = theUnsafe.get((Object)null);
         if (clazz.isInstance(obj)) {
            return (Unsafe)Unsafe.class.cast(obj);
         }

         ++index;
      }

      return null;
   }
}
