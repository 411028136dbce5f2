package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.privilia.main_activity.MainActivity;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Permission, text and launch helpers shared by the screens. The launch screen state is kept in
 * "g_scrn_st_vw_key": 0 the main tabs were shown, 4 the session was ended, 5 onboarding is done.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Fine or coarse location granted. */
    public static boolean hasLocationPermission(Context context) {
        return checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                || checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    /** Scan and connect from Android 12 on; below it the Bluetooth permissions are install-time. */
    public static boolean hasBluetoothPermissions(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        return checkPermission(context, "android.permission.BLUETOOTH_SCAN") == 0
                && checkPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0;
    }

    public static String getReceiverPermission(Context context) {
        String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        if (checkPermission(context, permission) != 0) {
            throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts from non-system apps that are not exported.");
        }
        return permission;
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }

    public static void startServiceCompat(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The serializer the module knows for a Java type, null when there is none. */
    public static KSerializer<Object> findSerializerOrNull(SerializersModule module, Type type, boolean failOnMissing) {
        return SerializersKt.serializerOrNull(module, type);
    }

    /** The class a Java type stands for: itself, its raw type, its bound, or the array of its component. */
    public static Class<?> toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return toRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof WildcardType) {
            return toRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(toRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return toRawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        throw new IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument " + type + " has type " + type.getClass());
    }

    public static void setStatus(int state) {
        ((StorageManager) AppContainer.getInstance().storage).put("g_scrn_st_vw_key", state, false);
    }

    public static void setLaunchMode(int state) {
        setStatus(state);
    }

    public static void updateState(int state) {
        setStatus(state);
    }

    /** The car-awareness manager's state applied again (CarConnectionManager.state). */
    public static void apply(int state) {
        setStatus(state);
    }

    public static void setFlag(int state) {
        setStatus(state);
    }

    /** Opens the main tabs. */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /** Onboarding is done: the main tabs open and the onboarding screen closes. */
    public static void proceed(Activity activity) {
        setStatus(5);
        launch(activity);
        activity.finish();
    }

    /** Starts the app over in a new task, where the launch routing decides the screen. */
    public static void restart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** The system settings page of this app, where its permissions are changed. */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
