package androidx.core.app;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Hands on to core's package-private ActivityRecreator members that the project's copy of its recreate (TaskRunnable2
 * kind 0) reads.
 */
public final class ActivityRecreatorBridge {
    private ActivityRecreatorBridge() {
    }

    public static Class<?> recreatorClass() {
        return ActivityRecreator.class;
    }

    public static Class<?> activityThreadClass() {
        return ActivityRecreator.activityThreadClass;
    }

    public static Field mainThreadField() {
        return ActivityRecreator.mainThreadField;
    }

    public static Field tokenField() {
        return ActivityRecreator.tokenField;
    }

    public static Method performStopActivity3ParamsMethod() {
        return ActivityRecreator.performStopActivity3ParamsMethod;
    }

    public static Method performStopActivity2ParamsMethod() {
        return ActivityRecreator.performStopActivity2ParamsMethod;
    }

    public static Method requestRelaunchActivityMethod() {
        return ActivityRecreator.requestRelaunchActivityMethod;
    }

    public static boolean queueOnStopIfNecessary(Object currentlyRecreatingToken, int currentlyRecreatingHashCode, Activity activity) {
        return ActivityRecreator.queueOnStopIfNecessary(currentlyRecreatingToken, currentlyRecreatingHashCode, activity);
    }
}
