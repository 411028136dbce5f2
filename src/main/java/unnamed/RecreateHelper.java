package unnamed;

import android.os.Handler;

import androidx.core.app.ActivityRecreatorBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles that TaskRunnable2 kind 0 (an activity recreate before API 28) works with: core's own
 * ActivityRecreator handles, looked up once by the library.
 */
public final class RecreateHelper {
    public static final Class activityThreadClass = ActivityRecreatorBridge.activityThreadClass();
    /** ActivityThread.requestRelaunchActivity, needed on API 26 and 27. */
    public static final Method recreateMethod = ActivityRecreatorBridge.requestRelaunchActivityMethod();
    /** ActivityThread.performStopActivity(token, saveState, reason). */
    public static final Method mActivityField = ActivityRecreatorBridge.performStopActivity3ParamsMethod();
    /** ActivityThread.performStopActivity(token, saveState). */
    public static final Method mProxyField = ActivityRecreatorBridge.performStopActivity2ParamsMethod();
    /** Activity.mToken. */
    public static final Field tokenField = ActivityRecreatorBridge.tokenField();
    /** Activity.mMainThread. */
    public static final Field instanceField = ActivityRecreatorBridge.mainThreadField();
    /** The main-thread handler the recreate posts its steps to. */
    public static final Handler handler = (Handler) LibraryFields.get(ActivityRecreatorBridge.recreatorClass(), "mainHandler");

    private RecreateHelper() {
    }
}
