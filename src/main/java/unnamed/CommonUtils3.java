/*
 * Static helpers used across the app: posting a notification with tap and swipe actions, encoding
 * a camera YUV frame to JPEG with EXIF, writing a trip report into a Gson JsonWriter, finding a
 * NavController for a fragment, Kotlin-style null checks, binary searches, and small numeric and
 * drawable utilities. The null-check helpers build a NullPointerException and pass it to
 * trimStackTrace, so the trace starts at the caller rather than inside this class.
 * checkParameterNotNull also reads the current thread's stack to name the calling method in its
 * message. Several methods that take objects call one of these checks first, so a null argument
 * fails before any work is done.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.json.Json;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.ExifOutputStream;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.core.internal.utils.ImageUtilBridge;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.privilia.bestdriver.app.receiver.NotificationActionReceiver;
import com.privilia.main_activity.MainActivity;
import com.google.crypto.tink.subtle.Enums.HashType;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;

public abstract class CommonUtils3 {
    /**
     * Shows a notification that opens the main activity when tapped and notifies the receiver when swiped away.
     */
    public static void postTripNotification(Context context, int titleResId, int contentResId, int notificationId) {
        // If context is null, this fails with a message naming this method and parameter before
        // any intent is built.
        checkParameterNotNull(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("user_notif_action_open_ma_app");
        intent.setFlags(335544320);
        intent.putExtra("notif_extra_id", notificationId);
        // The notification id travels as an extra in both intents. Extras are not part of
        // PendingIntent matching, so the activity intent uses the notification id as its request
        // code, while the receiver intent uses request code 0 and its flags decide whether a newer
        // id replaces an older one.
        PendingIntent activity = PendingIntent.getActivity(context, notificationId, intent, 335544320);
        Intent intent2 = new Intent(context, NotificationActionReceiver.class);
        intent2.setAction("usr_notif_action_swipe_out");
        intent2.putExtra("notif_extra_id", notificationId);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent2, 201326592);
        AppUtils2.showNotificationFromResources(context, notificationId, titleResId, contentResId, null, null, null, activity, broadcast);
    }

    /**
     * Returns str followed by obj's string form, so concat(5, "km") gives "km5"; a null on either
     * side is rendered as "null".
     */
    public static String concat(Object obj, String str) {
        return str + obj;
    }

    /**
     * Always throws, with a message such as "lateinit property name has not been initialized";
     * trimStackTrace drops this class's frames so the trace begins at the caller.
     */
    public static void throwLateinit(String str) {
        String message = HashUtils.concat("lateinit property ", str, " has not been initialized");
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(message);
        UninitializedPropertyAccessException uninitializedPropertyAccessException2 = uninitializedPropertyAccessException;
        trimStackTrace(uninitializedPropertyAccessException2, CommonUtils3.class.getName());
        throw uninitializedPropertyAccessException2;
    }

    /**
     * Maps each of the five listed hash types to an HMAC algorithm name; any other value throws
     * NoSuchAlgorithmException, and a null hashType fails with NullPointerException at the switch.
     */
    public static String hmacAlgorithmName(HashType hashType) throws NoSuchAlgorithmException {
        switch (hashType) {
            case SHA1:
                return "HmacSha1";
            case SHA224:
                return "HmacSha224";
            case SHA256:
                return "HmacSha256";
            case SHA384:
                return "HmacSha384";
            case SHA512:
                return "HmacSha512";
            default:
                String message = "hash unsupported for HMAC: " + hashType;
                throw new NoSuchAlgorithmException(message);
        }
    }

/**
 * Convert YUV to a JPEG byte[].
 */
    public static byte[] encodeYuvToJpeg(ImageProxy img, Rect rect, int jpegQuality, int rotationDegrees) throws ImageUtil.CodecFailedException {
        // Only format code 35 is accepted; anything else is rejected before any plane buffer is
        // touched.
        if (img.getFormat() != 35) {
            String imageFormat = "Incorrect image format of the input image proxy: " + img.getFormat();
            throw new IllegalArgumentException(imageFormat);
        }
        ImageProxy.PlaneProxy plane0 = img.getPlanes()[0];
        ImageProxy.PlaneProxy plane1 = img.getPlanes()[1];
        ImageProxy.PlaneProxy plane2 = img.getPlanes()[2];
        // The three buffers are rewound below, so copying starts at byte 0 whatever position
        // earlier readers left.
        ByteBuffer yBuffer = plane0.getBuffer();
        ByteBuffer uBuffer = plane1.getBuffer();
        ByteBuffer vBuffer = plane2.getBuffer();
        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();
        // The output holds the full Y buffer length plus half of width*height for the interleaved
        // chroma; for 640x480 with no row padding that is 307200 + 153600 = 460800 bytes.
        int outputSize = yBuffer.remaining();
        byte[] nv21 = new byte[(img.getWidth() * img.getHeight()) / 2 + outputSize];
        int offset = 0;
        // Each pass copies width bytes, then jumps to the next row start at position - width +
        // rowStride, skipping row padding. The jump is capped at the length seen after rewind, so
        // a last row without padding never seeks past the end. For example, with width 600 and
        // stride 640, position 600 after row 0 moves to 640.
        for (int row = 0; row < img.getHeight(); row++) {
            yBuffer.get(nv21, offset, img.getWidth());
            offset += img.getWidth();
            int position = yBuffer.position();
            int width = img.getWidth();
            ((Buffer) yBuffer).position(Math.min(outputSize, position - width + plane0.getRowStride()));
        }
        // The chroma loop covers halfHeight rows of halfWidth samples; with odd sizes the integer
        // division drops the last row and column.
        int halfHeight = img.getHeight() / 2;
        int halfWidth = img.getWidth() / 2;
        int vRowStride = plane2.getRowStride();
        int uRowStride = plane1.getRowStride();
        int vPixelStride = plane2.getPixelStride();
        int uPixelStride = plane1.getPixelStride();
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        // Each pass reads one row stride of plane 2 and of plane 1 (less if the buffer ends
        // first). It writes pairs, plane 2 then plane 1, right after the luma bytes, stepping by
        // each plane's pixel stride; with pixel stride 2 the samples come from indices 0, 2, 4 and
        // so on.
        for (int row = 0; row < halfHeight; row++) {
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vIndex = 0;
            int uIndex = 0;
            for (int col = 0; col < halfWidth; col++) {
                // next is taken before offset advances by 2, so each pair lands at offset and
                // offset + 1.
                int next = offset + 1;
                nv21[offset] = vRow[vIndex];
                offset += 2;
                nv21[next] = uRow[uIndex];
                vIndex += vPixelStride;
                uIndex += uPixelStride;
            }
        }
        int imageWidth = img.getWidth();
        int imageHeight = img.getHeight();

        int nv21Format = 17;

        YuvImage yuvImage = new YuvImage(nv21, nv21Format, imageWidth, imageHeight, null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // EXIF data built from the image and the requested rotation is written through
        // ExifOutputStream ahead of the JPEG bytes, which collect in the byte stream.
        ExifData exifData = ExifData.create(img, rotationDegrees);

        ExifOutputStream exifStream = new ExifOutputStream(byteArrayOutputStream, exifData);
        // A null crop rectangle means the whole frame.
        if (rect == null) {
            rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        }
        // A false result from compressToJpeg becomes a CodecFailedException with ENCODE_FAILED; on
        // success the buffered bytes are returned.
        if (!yuvImage.compressToJpeg(rect, jpegQuality, exifStream)) {
            ImageUtil.CodecFailedException.FailureType encodeStatus = ImageUtil.CodecFailedException.FailureType.ENCODE_FAILED;
            throw ImageUtilBridge.codecFailed("YuvImage failed to encode jpeg.", encodeStatus);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static final ArrayListSerializer listSerializer(KSerializer serializer) {
        // Rejects a null element serializer before wrapping it.
        checkParameterNotNull(serializer, "elementSerializer");
        return new ArrayListSerializer(serializer);
    }

    public static final LinkedHashMapSerializer mapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        checkParameterNotNull(keySerializer, "keySerializer");
        checkParameterNotNull(valueSerializer, "valueSerializer");
        return new LinkedHashMapSerializer(keySerializer, valueSerializer);
    }

    public static Field reflectField3;
    public static boolean reflectField3Loaded;
    public static Class reflectClass;
    public static boolean reflectClassLoaded;
    public static boolean reflectField2Loaded;
    public static boolean reflectMethodLoaded;
    public static Field reflectField;

    public static Method reflectMethod;
    public static Field reflectField2;
    public static boolean reflectFieldLoaded;

    /**
     * Two nulls are equal and null against a non-null is false; otherwise obj1.equals decides, so
     * an asymmetric equals makes argument order matter.
     */
    public static boolean equalsNullable(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }

    public static final int ZERO = 0;
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    /**
     * Compares arrLen bytes from offset_a in arrA and offset_b in arrB, stopping at the first
     * mismatch. An arrLen of 0 or less returns true, and a range past either array's end throws
     * ArrayIndexOutOfBoundsException unless a mismatch comes first.
     */
    public static final boolean regionMatches(int offset_a, int offset_b, int arrLen, byte[] arrA, byte[] arrB) {
        checkParameterNotNull(arrA, "a");
        checkParameterNotNull(arrB, "b");

        for (int index = 0; index < arrLen; index++) {
            if (arrA[offset_a + index] != arrB[offset_b + index]) {
                return false;
            }
        }

        return true;
    }

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final Object LOCK = new Object();

    /**
     * Searches the first situs_length entries, which must be sorted ascending. A hit returns its
     * index (any one of several equal entries) and a miss returns ~insertionPoint. For [1, 3, 5]
     * and target 4: mid 1 holds 3 so low becomes 2, mid 2 holds 5 so high becomes 1, and the
     * result is ~2 = -3. Length 0 returns -1.
     */
    public static final int binarySearchInts(int situs_length, int searchTarget, int[] situs_arr) {
        checkParameterNotNull(situs_arr, "array");

        int situs_low = 0;
        int situs_high = situs_length - 1;

        while (situs_low <= situs_high) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift
            // keeps the midpoint right even if the sum overflows int.
            int situs_middle = situs_low + situs_high >>> 1;
            int situs_middleEntry = situs_arr[situs_middle];

            if (situs_middleEntry < searchTarget) {
                situs_low = situs_middle + 1;
            } else if (situs_middleEntry > searchTarget) {
                situs_high = situs_middle - 1;
            } else {
                return situs_middle;
            }
        }

        return ~situs_low;
    }

    /**
     * Same search and return convention as binarySearchInts, for longs, but with the array as the
     * first parameter.
     */
    public static final int binarySearchLongs(long[] situs_arr, int situs_length, long searchTarget) {
        checkParameterNotNull(situs_arr, "array");

        int situs_low = 0;
        int situs_high = situs_length - 1;

        while (situs_low <= situs_high) {
            int situs_middle = situs_low + situs_high >>> 1;
            long situs_middleEntry = situs_arr[situs_middle];

            if (situs_middleEntry < searchTarget) {
                situs_low = situs_middle + 1;
            } else if (situs_middleEntry > searchTarget) {
                situs_high = situs_middle - 1;
            } else {
                return situs_middle;
            }
        }

        return ~situs_low;
    }

    /**
     * Throws a NullPointerException without a message, its trace starting at the caller.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            NullPointerException nullPointerException2 = nullPointerException;
            trimStackTrace(nullPointerException2, CommonUtils3.class.getName());
            throw nullPointerException2;
        }
    }

    /**
     * Same as checkNotNull, but the exception carries the caller's message.
     */
    public static void checkNotNullWithMessage(Object arg, String message) {
        if (arg == null) {
            NullPointerException ex = new NullPointerException(message);
            trimStackTrace(ex, CommonUtils3.class.getName());
            throw ex;
        }
    }

    /**
     * The message is paramName followed by " must not be null", for example "uri must not be
     * null".
     */
    public static void checkNotNullNamed(Object arg, String paramName) {
        if (arg == null) {
            NullPointerException ex = new NullPointerException(paramName.concat(" must not be null"));
            trimStackTrace(ex, CommonUtils3.class.getName());
            throw ex;
        }
    }

    /**
     * On null, builds a message naming the method that called this check, e.g. "Parameter
     * specified as non-null is null: method Foo.bar, parameter context".
     */
    public static void checkParameterNotNull(Object arg, String paramName) {
        if (arg == null) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = CommonUtils3.class.getName();

            // The array may begin with frames outside this class, such as getStackTrace itself, so
            // the first loop advances to this class's first frame.
            int stackTraceIndex = 0;

            while (!stackTrace[stackTraceIndex].getClassName().equals(className)) {
                stackTraceIndex++;
            }

            // Skip this class's own frames to reach the caller
            while (stackTrace[stackTraceIndex].getClassName().equals(className)) {
                stackTraceIndex++;
            }

            // This first frame past this class is the caller; its class and method names go into
            // the message.
            StackTraceElement stackTraceElement = stackTrace[stackTraceIndex];

            String message = new StringBuilder("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "."
                    + stackTraceElement.getMethodName() + ", parameter ").append(paramName).toString();

            NullPointerException ex = new NullPointerException(message);
            trimStackTrace(ex, CommonUtils3.class.getName());
            throw ex;
        }
    }

    /**
     * Throws unless 0 <= offset <= size and byteCount fits in size - offset. ORing the two values
     * sets the sign bit if either is negative, and comparing size - offset with byteCount avoids
     * the overflow that offset + byteCount could hit. For size 10, offset 4, byteCount 7: 6 < 7,
     * so it throws.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("size=").append(size).append(" offset=").append(offset).append(" byteCount=").append(byteCount);
            String message = stringBuilder.toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
    }

    /**
     * Returns -1, 0 or 1 as x is less than, equal to or greater than y.
     */
    public static int compareInts(int x, int y) {
        return x < y ? -1 : (x == y) ? 0 : 1;

    }

    /**
     * RoundingMode.UNNECESSARY throws ArithmeticException when more than seven nonzero decimals
     * would be lost, so "1.5" gives 1.5 while "1.12345678" throws; non-numeric text throws
     * NumberFormatException.
     */
    public static double parseDoubleExact(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(7, RoundingMode.UNNECESSARY).doubleValue();
    }

    /**
     * Rounds to six decimals half-up before narrowing to float, so "0.1234565" becomes 0.123457,
     * then the nearest float.
     */
    public static float parseFloatRounded(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(6, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Only 1 yields a CutCornerTreatment; every other value, including 0, yields a
     * RoundedCornerTreatment.
     */
    public static CornerTreatment createByType(int i) {
        if (i == 0) {
            return new RoundedCornerTreatment();
        }
        if (i != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    /**
     * Writes name/value pairs into an object the caller has already opened; this method never
     * begins or ends that outer object. The section order is fixed: trip_id, format_ver 9,
     * spd_check, trip_session, device_events, gps_trail, external_device_events,
     * external_device_config, optional vehicle_identification, then coaching.
     */
    public static void writeTripJson(JsonWriter jsonWriter,

                                     DriveSession dataSource,

                                     TripConfig2 tripContext) throws IOException {

        checkParameterNotNull(dataSource, "dataSource");

        jsonWriter.name("trip_id").value(dataSource.sessionId);

        jsonWriter.name("format_ver").value(Integer.valueOf(9));

        jsonWriter.name("spd_check");

        jsonWriter.beginObject();

        SessionTimer timer = dataSource.timer;

        // Without a timer, spd_check is still written, as an empty object.
        if (timer != null) {

            jsonWriter.name("spd_check_id").value(timer.id);
            // startReason must be non-null or toString throws, while String.valueOf writes the
            // text "null" for a missing endReason.
            jsonWriter.name("reason_start").value(timer.startReason.toString());
            jsonWriter.name("reason_end").value(String.valueOf(timer.endReason));

            // jsonValue inserts the timer's JSON text as raw JSON, not as a quoted string.
            jsonWriter.name("loc").jsonValue(timer.toLocationJson().toString());

        }

        jsonWriter.endObject();

        EmptyRequestData tripSessionData = new EmptyRequestData(23);

        JsonBlocks.writeNamedObject("trip_session", jsonWriter, new ReportBuilder(tripSessionData, dataSource, tripContext, 17));

        jsonWriter.name("device_events");

        jsonWriter.beginArray();

        List list = dataSource.syncedEvents;

        // The list must be non-null; removal and iteration then both happen while holding its
        // monitor.
        checkNotNullNamed(list, "deviceEvents");

        synchronized (list) {

            // Filtering happens in place, so removed events are gone from dataSource.syncedEvents
            // after this call, not just left out of the output.
            CollectionsKt.removeAll((Iterable) list, new IndexedLambda(14));

            for (Event remoteEvent : (List<Event>) list) {

                // Each event writes its own fields inside an object opened and closed here.
                jsonWriter.beginObject();

                remoteEvent.writeTo(jsonWriter);

                jsonWriter.endObject();
            }
        }

        jsonWriter.endArray();

        EmptyRequestData gpsTrailData = new EmptyRequestData(14);

        JsonBlocks.writeNamedObject("gps_trail", jsonWriter, new SharedHolder2(gpsTrailData, dataSource, tripContext));

        Callback4 metricsTracker = dataSource.metrics;

        jsonWriter.name("external_device_events");

        jsonWriter.beginArray();

        // A null metrics tracker still yields empty external_device_events and
        // external_device_config arrays rather than omitting them.
        if (metricsTracker != null) {

            ArrayList arrayList = (ArrayList) metricsTracker.deviceEvents;

            // Iteration runs while holding the list's monitor.
            synchronized (arrayList) {

                Iterator it = ((ArrayList) metricsTracker.deviceEvents).iterator();

                while (it.hasNext()) {

                    Object next = it.next();

                    TagEvent batteryPowerStats = (TagEvent) next;

                    jsonWriter.jsonValue(batteryPowerStats.toJson());
                }
            }
        }

        jsonWriter.endArray();

        jsonWriter.name("external_device_config");

        jsonWriter.beginArray();

        if (metricsTracker != null) {

            ArrayList configs = (ArrayList) metricsTracker.deviceConfigs;

            synchronized (configs) {

                Iterator configIterator = ((ArrayList) metricsTracker.deviceConfigs).iterator();

                while (configIterator.hasNext()) {

                    Object next = configIterator.next();
                    EventStats eventStats = (EventStats) next;
                    Json json = JsonConfig.json;

                    // getClass throws NullPointerException if JsonConfig.json is null.
                    json.getClass();

                    // Each config is encoded with kotlinx.serialization and inserted as raw JSON.
                    String serializedStats = json.encodeToString(EventStats.Companion.serializer(), eventStats);

                    jsonWriter.jsonValue(serializedStats);
                }
            }
        }

        jsonWriter.endArray();

        VehicleIdentificationLog vehicleIdentificationLog = dataSource.report;

        // vehicle_identification is left out entirely when there is no report.
        if (vehicleIdentificationLog != null) {

            jsonWriter.name("vehicle_identification");

            Json json = JsonConfig.json;

            String serializedLog = json.encodeToString(VehicleIdentificationLog.Companion.serializer(), vehicleIdentificationLog);

            jsonWriter.jsonValue(serializedLog);
        }

        jsonWriter.name("coaching");

        jsonWriter.beginObject();

        jsonWriter.name("driving_tip_category").value(dataSource.category);

        jsonWriter.endObject();
    }

    /**
     * Walks from the fragment up through its parents and returns the controller of the first
     * NavHostFragment found, checking each fragment itself and then its parent manager's primary
     * navigation fragment. Failing that, it asks Navigation for the controller on the fragment's
     * view, then on a DialogFragment's window decor view; if none applies, it throws
     * IllegalStateException.
     */
    public static final NavController findNavController(Fragment accidents) {
        checkParameterNotNull(accidents, "<this>");

        for (Fragment current = accidents; current != null; current = current.getParentFragment()) {

            if (current instanceof NavHostFragment) {

                return ((NavHostFragment) current).getNavController();
            }

            Fragment primary = current.getParentFragmentManager().getPrimaryNavigationFragment();

            if (primary instanceof NavHostFragment) {

                return ((NavHostFragment) primary).getNavController();
            }

        }

        if (accidents.getView() != null) {

            return Navigation.findNavController(accidents.getView());
        }

        // A DialogFragment without a view may still have a dialog window, whose decor view is
        // tried next.
        DialogFragment dialogFragment = null;

        if (accidents instanceof DialogFragment) {

            dialogFragment = (DialogFragment) accidents;
        }

        View view = null;

        if (dialogFragment != null) {

            Dialog dialog = dialogFragment.getDialog();

            if (dialog != null) {

                Window window = dialog.getWindow();

                if (window != null) {

                    view = window.getDecorView();
                }
            }
        }

        if (view != null) {

            return Navigation.findNavController(view);
        } else {

            throw new IllegalStateException("Fragment " + accidents + " does not have a NavController set");
        }
    }

    /**
     * Wraps only when the descriptor is not already nullable, so a nullable serializer is returned
     * as is, never wrapped twice.
     */
    public static final KSerializer asNullableSerializer(KSerializer serializer) {
        checkParameterNotNull(serializer, "<this>");
        return !serializer.getDescriptor().isNullable() ? new NullableSerializer(serializer) : serializer;
    }

    /**
     * Reverses the byte order: the low byte moves to the top, the top byte to the bottom, and the
     * middle two swap, so 0x11223344 becomes 0x44332211. The >>> shifts keep the top byte's sign
     * from spreading.
     */
    public static final int reverseBytes(int i) {
        return (i & 255) << 24 | ((-16777216 & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8);
    }

    /**
     * Keeps only the frames after the last frame whose class name equals obj, so [Helper,
     * CommonUtils3, CommonUtils3, Caller] becomes [Caller]. If no frame matches, i stays -1 and
     * the trace is unchanged.
     */
    public static void trimStackTrace(RuntimeException runtimeException, String obj) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            }
            if (obj.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
            i2++;
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    /**
     * Applies f as the elevation of a MaterialShapeDrawable background; any other background is
     * left unchanged.
     */
    public static void setCornerRadius(View view, float f) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(f);
        }
    }

    /**
     * Only MaterialShapeDrawable backgrounds are updated; others are ignored.
     */
    public static void refreshShadow(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateShadowOffset(view, (MaterialShapeDrawable) background);
        }
    }

    /**
     * Returns at once when the elevation overlay is off. Otherwise it sums the elevations of every
     * View ancestor, so parents at 2 and 4 give 6, and hands the total to the drawable.
     */
    public static void updateShadowOffset(View view, MaterialShapeDrawable materialShapeState) {
        if (!materialShapeState.isElevationOverlayEnabled()) {
            return;
        }
        float f = 0.0f;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View view2 = (View) parent;
            f += ViewCompat.getElevation(view2);
            parent = parent.getParent();
        }
        // The drawable redraws its shadow only when the total differs from the one it holds.
        materialShapeState.setParentAbsoluteElevation(f);
    }

    /**
     * This and the two methods below delegate directly to DrawableCompat.
     */
    public static void setDrawableTint(Drawable drawable, int i) {
        DrawableCompat.setTint(drawable, i);
    }

    public static void setDrawableTintList(Drawable drawable, ColorStateList colorStateList) {
        DrawableCompat.setTintList(drawable, colorStateList);
    }

    public static void setDrawableTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }
}
