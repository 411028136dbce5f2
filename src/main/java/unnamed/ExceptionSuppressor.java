package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.SensorManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Base of the font-loading callbacks (a typeface retrieved or its request failed), and static
 * helpers: whether the device has a sensor type, the reflection helpers of the HTTP call adapters
 * and converters, and the null check of provided dependencies.
 */
public abstract class ExceptionSuppressor {

    public abstract void onTypefaceRetrieved(Typeface typeface, boolean isSynchronous);

    public abstract void onTypefaceRequestFailed(int reason);

    /** True when the device has a default sensor of this Android sensor type. */
    public static boolean hasSensor(Context context, int sensorType) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(sensorType) != null;
    }

    public static boolean isSensorEnabled(Context context, int sensorType) {
        return hasSensor(context, sensorType);
    }

    public static void checkProvided(Object dependency) {
        if (dependency == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + type.getClass().getName());
    }

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    public static RuntimeException methodError(Method method, Throwable cause, String message, Object... args) {
        message = String.format(message, args);
        return new IllegalArgumentException(message
                + "\n    for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
    }

    public static RuntimeException parameterError(Method method, int index, String message, Object... args) {
        return methodError(method, null, message + " (parameter #" + (index + 1) + ")", args);
    }

    public static RuntimeException conversionError(Method method, Throwable cause, int index, String message, Object... args) {
        return methodError(method, cause, message + " (parameter #" + (index + 1) + ")", args);
    }
}
