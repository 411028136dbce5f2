/*
 * Builds a Typeface from a single font family by calling Typeface.createFromFamiliesWithDefault
 * through reflection, with sans-serif as the fallback family.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreatorApi26 extends TypefaceCreatorBase {
    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // The family is wrapped in a one-element array of the family class to match the
            // method's signature; reflection failures are rethrown as unchecked exceptions.
            return (Typeface) this.createFromFamiliesMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method getCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException {
        // Throws NoSuchMethodException if the platform lacks this method; setAccessible lets the
        // later call bypass access checks.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
