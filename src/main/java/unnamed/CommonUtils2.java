/*
 * Static helpers plus a few abstract hooks for subclasses. blendColors interpolates RGB in linear
 * light using srgbToLinear and linearToSrgb, leaving alpha linear. Other helpers compute
 * androidx.work-style next run times, route undeliverable RxJava errors to the shared errorHandler
 * or the thread's uncaught-exception handler, map permission strings, pick a driving feedback
 * message, transform OpenGL texture matrices and package trip data as an analytics event. Apart
 * from errorHandler, the helpers keep no mutable state between calls.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import android.opengl.Matrix;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

import androidx.work.BackoffPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonUtils2 {
    public static final LocationNotifier REUSABLE_CLAIMED = new LocationNotifier("REUSABLE_CLAIMED", 2);
    public static final LocationNotifier UNDEFINED = new LocationNotifier("UNDEFINED", 2);
    /**
     * Read into a local once per onErrorUndeliverable call, so a concurrent reassignment does not
     * change an error already being routed; null means no custom handler.
     */
    public static volatile Consumer errorHandler;
    public static final LocationNotifier NO_VALUE = new LocationNotifier("NO_VALUE", 2);


    /**
     * Decodes one sRGB channel in 0..1 to linear light: division by 12.92 at or below 0.04045,
     * otherwise ((f + 0.055) / 1.055)^2.4; for example 0.5 becomes about 0.214.
     */
    public static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4f);
    }

    public static final SerialDescriptor createWrapper(KSerializer serializer, String name) {
        return InlineClassDescriptorKt.InlinePrimitiveDescriptor(name, serializer);
    }


    /**
     * Inverse of srgbToLinear: times 12.92 up to 0.0031308, otherwise 1.055 * f^(1/2.4) - 0.055,
     * so 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) (Math.pow(f, 1.0f / 2.4f) * 1.055f - 0.055f);
    }

    /**
     * The array length must be a power of two for masking with length - 1 to wrap the index; with
     * length 8, i 10 stores into slot 2.
     */
    public static final void setElementMasked(Object[] a, long i, Object t) {
        a[((int) i) & (a.length - 1)] = t;
    }

    /**
     * Writes count comma-separated question marks, so 3 gives ?,?,? and zero or a negative count
     * appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder sb) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


    /**
     * Cases are tried in order. Periodic with flexInterval set returns flexInterval, raised to at
     * least startTime + 900000 when flexStatus is nonzero. A one-time program adds
     * backoffDelaySeconds * flags (LINEAR) or backoffDelaySeconds * 2^(flags - 1), capped at
     * 18000000; 30000 with flags 3 gives 90000 or 120000. Other periodic work adds initialDelay
     * (flexStatus 0) or secondsInterval to startTime, plus secondsInterval - flexDuration when
     * flexStatus is 0 and they differ. Otherwise startTime -1 yields Long.MAX_VALUE.
     */
    public static long calculateNextRunTime(boolean isOneTimeProgram, int flags, BackoffPolicy backoffPolicy, long backoffDelaySeconds, long startTime, int flexStatus, boolean isPeriodic, long initialDelay, long flexDuration, long secondsInterval, long flexInterval) {
        long nextRunTime = Long.MAX_VALUE;
        if (flexInterval != Long.MAX_VALUE && isPeriodic) {
            return (flexStatus == 0 || flexInterval >= 900000 + startTime) ? flexInterval : 900000 + startTime;
        }
        if (isOneTimeProgram) {
            long scale = backoffPolicy == BackoffPolicy.LINEAR ? backoffDelaySeconds * ((long) flags) : (long) Math.scalb(backoffDelaySeconds, flags - 1);
            if (scale > 18000000) {
                scale = 18000000;
            }
            return startTime + scale;
        }
        if (isPeriodic) {
            long interval = flexStatus == 0 ? startTime + initialDelay : startTime + secondsInterval;
            if (flexDuration != secondsInterval && flexStatus == 0) {
                interval = (secondsInterval - flexDuration) + interval;
            }
            return interval;
        }
        if (startTime != -1) {
            nextRunTime = startTime + initialDelay;
        }
        return nextRunTime;
    }

    public static Scheduler callScheduler(Callable callable) {
        // Anything thrown here, by the callable or by the null check, goes through
        // ExceptionHelper.wrapOrThrow.
        try {
            Object call = callable.call();
            ObjectHelper.requireNonNull(call, "Scheduler Callable result can't be null");
            return (Scheduler) call;
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    /**
     * Both Bluetooth strings share one type, any unlisted string returns null, and a null argument
     * throws NullPointerException because switching on a null String does.
     */
    public static PermissionType permissionFromString(String type) {
        switch (type) {
            case "android.permission.ACCESS_FINE_LOCATION":
                return PermissionType.Full_Location_Permission;
            case "android.permission.ACCESS_COARSE_LOCATION":
                return PermissionType.Only_FG_Location_Permission;
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
                return PermissionType.Only_BG_Location_Permission;
            case "android.permission.ACTIVITY_RECOGNITION":
                return PermissionType.Activity_Permission;
            case "android.permission.READ_PHONE_STATE":
                return PermissionType.Phone_Permission;
            case "android.permission.BLUETOOTH_SCAN":
            case "android.permission.BLUETOOTH_CONNECT":
                return PermissionType.Nearby_Devices_Permission;
            case "android.permission.POST_NOTIFICATIONS":
                return PermissionType.Post_Notification_Permission;
            default:
                return null;
        }
    }

    /**
     * Equal colours, or a fraction outside the open range 0..1, return an endpoint unchanged.
     * Otherwise RGB is blended in linear light and converted back, so opaque black to opaque white
     * at 0.5 gives 0xFFBCBCBC rather than 0xFF808080.
     */
    public static int blendColors(int startColor, float fraction, int endColor) {
        if (startColor == endColor) return startColor;

        if (fraction <= 0.0f) return startColor;
        if (fraction >= 1.0f) return endColor;

        // Alpha blending (alpha isn't gamma corrected)
        float a1 = ((startColor >> 24) & 0xFF) / 255f;
        // Masking with 0xFF discards the sign extension that >> 24 produces when alpha is 128 or
        // more.
        float a2 = ((endColor >> 24) & 0xFF) / 255f;
        float outAlpha = a1 + (a2 - a1) * fraction;

        // RGB blending with gamma correction
        float r1 = srgbToLinear(((startColor >> 16) & 0xFF) / 255f);
        float g1 = srgbToLinear(((startColor >> 8) & 0xFF) / 255f);
        float b1 = srgbToLinear((startColor & 0xFF) / 255f);

        float r2 = srgbToLinear(((endColor >> 16) & 0xFF) / 255f);
        float g2 = srgbToLinear(((endColor >> 8) & 0xFF) / 255f);
        float b2 = srgbToLinear((endColor & 0xFF) / 255f);

        float outR = r1 + (r2 - r1) * fraction;
        float outG = g1 + (g2 - g1) * fraction;
        float outB = b1 + (b2 - b1) * fraction;

        // Back to sRGB
        int r = Math.round(linearToSrgb(outR) * 255);
        int g = Math.round(linearToSrgb(outG) * 255);
        int b = Math.round(linearToSrgb(outB) * 255);
        int a = Math.round(outAlpha * 255);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Stops at the first distance larger than the best so far, so values must be sorted for the
     * answer to be the closest; for [10, 20, 30, 40] and target 26 the distances 16, 6, 4, 14
     * return index 2. Ties move to the later index; an empty list returns 0.
     */
    public static int findClosestIndex(LinkedList<Long> values, long target) {
        int closestIndex = 0;
        long minDiff = Integer.MAX_VALUE;

        for (int i = 0; i < values.size(); i++) {
            long diff = Math.abs(values.get(i) - target);
            if (diff > minDiff) {
                break;
            }
            minDiff = diff;
            closestIndex = i;
        }

        return closestIndex;
    }

    /**
     * A null array or no qualifying score leaves the NO_PROBLEM message; one qualifying event type
     * gives its message directly, several give a randomly chosen one.
     */
    public static String pickScoreMessage(int[] scores) {
        String response = DrivingProblemType.NO_PROBLEM.getValue();

        List<DrivingEventType> problematicTypes = new ArrayList<>();

        if (scores != null) {
            for (int i = 0; i < scores.length; i++) {
                int score = scores[i];
                // Scores under 75 count, except at the gas and lowspeed indices and at indices
                // with no DrivingEventType value.
                if (score < 75) {
                    if (DrivingEventType.getScoreIndicesByValue(i) != DrivingEventType.gas
                            && DrivingEventType.getScoreIndicesByValue(i) != DrivingEventType.lowspeed) {
                        DrivingEventType scoreIndex = DrivingEventType.getScoreIndicesByValue(i);
                        if (scoreIndex != null) problematicTypes.add(scoreIndex);
                    }
                }
            }
        }

        if (!problematicTypes.isEmpty()) {
            if (problematicTypes.size() == 1) {
                DrivingEventType type = problematicTypes.get(0);
                response = DrivingProblemType.fromScoreIndex(type).getValue();
            } else {
                // Seeded from the clock, so two calls in the same millisecond with the same
                // candidates pick the same message.
                Random rnd = new Random(System.currentTimeMillis());
                int randomIndex = rnd.nextInt(problematicTypes.size());
                DrivingEventType type = problematicTypes.get(randomIndex);
                response = DrivingProblemType.fromScoreIndex(type).getValue();
            }
        }

        return response;
    }

    /**
     * Covers startIndex inclusive to endIndex exclusive with max starting at 0, so an empty range
     * or all-negative values return 0.
     */
    public static float maxFloatInRange(LinkedList<Float> list, int startIndex, int endIndex) {
        float max = 0f;

        for (int i = startIndex; i < endIndex; i++) {
            if (list.get(i) > max) max = list.get(i);
        }

        return max;
    }

    /**
     * The ids are concatenated without any encoding.
     */
    public static String buildConsoleUrl(String projectId, String appId) {
        return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId;
    }

    /**
     * The largest flag, floored at 1, maps 2 to 2, 4 to 3, and 8, 16 or 32 to 4; any other
     * maximum, such as 3, 64 or an empty array, gives 1. For example {2, 8, 4} gives 4.
     */
    public static int maxFlagToIndex(int[] flags) {
        int maxFlag = 1;
        for (int flag : flags) {
            if (flag > maxFlag) maxFlag = flag;
        }

        if (maxFlag == 2) {
            return 2;
        } else if (maxFlag == 4) {
            return 3;
        } else if (maxFlag == 8 ||
                maxFlag == 16 ||
                maxFlag == 32) {
            return 4;
        } else {
            return 1;
        }
    }

    /**
     * The elapsedRealtime subtracted is added back, so the result is currentTimeMillis plus
     * however far elapsedRealtime advanced between the two reads.
     */
    public static long getWallClockMillis() {
        long offset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        return offset + SystemClock.elapsedRealtime();
    }


    /**
     * A null throwable becomes a NullPointerException, and anything but the six listed types is
     * wrapped in UndeliverableException. A handler that accepts it ends the call; if the handler
     * throws, that failure reaches the uncaught-exception handler first and the error is then
     * printed and reported the same way.
     */
    public static void onErrorUndeliverable(Throwable throwable) {
        Consumer error = CommonUtils2.errorHandler;

        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(throwable instanceof OnErrorNotImplementedException) &&
                !(throwable instanceof MissingBackpressureException) &&
                !(throwable instanceof IllegalStateException) &&
                !(throwable instanceof NullPointerException) &&
                !(throwable instanceof IllegalArgumentException) &&
                !(throwable instanceof CompositeException)) {
            throwable = new UndeliverableException(throwable);
        }
        if (error != null) {
            try {
                error.accept(throwable);
                return;
            } catch (Throwable handlerFailure) {
                handlerFailure.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerFailure);
            }
        }
        throwable.printStackTrace();
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, throwable);
    }


    /**
     * Each call post-multiplies, so a point is first shifted by -0.5, rotated about z, then
     * shifted back, turning about the texture centre (0.5, 0.5).
     */
    public static void rotateTexMatrix(float[] matrix, float degrees) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f);
    }

    /**
     * Maps y to 1 - y with x unchanged, so y 0 becomes 1.
     */
    public static void flipTexMatrixY(float[] matrix) {
        Matrix.translateM(matrix, 0, 0f, 0.5f, 0f);
        Matrix.scaleM(matrix, 0, 1f, -1f, 1f);
        Matrix.translateM(matrix, 0, -0f, -0.5f, 0f);
    }

    /**
     * Starts from tripStats' JSON or an empty object, adds the reasons, spdCheckId and a location
     * array, and logs the result as one string. Only JSONException is caught; a null reason throws
     * NullPointerException out of the method.
     */
    public static void sendLocationEvent(TripState2 tripStartReason,
                                         final StopReason tripStopReason,
                                         AnalyticsEvent2 event,
                                         TripStats tripStats,
                                         SessionTimer sessionTimer) {

        try {
            JSONObject locJson = new JSONObject();

            if (tripStats != null) locJson = tripStats.toJson();

            locJson.put("reason_start", tripStartReason.toString());
            locJson.put("reason_end", tripStopReason.toString());
            locJson.put("spd_check_id", sessionTimer != null ? sessionTimer.spdCheckId : "");

            JSONArray locations = sessionTimer != null && sessionTimer.locations.size() != 0 ? sessionTimer.toJsonArray() : new JSONArray();
            locJson.put("loc", locations);

            Analytics.getInstance().logEvent(event, locJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static Bundle safeUnparcelBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // The class loader is set before the first access so Parcelable values resolve with this
        // class's loader when unparcelling happens.
        bundle.setClassLoader(CommonUtils2.class.getClassLoader());
        try {
            // Touching the bundle forces it to unparcel, so a bad parcelable is caught here.
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e(
                    "MediaSessionCompat",
                    "Could not unparcel the data.");
            return null;
        }
    }

    public static final void resumeWithDispatched(Continuation continuation, Object result, Transformer onCancellation) {
        // A DispatchedContinuation is dispatched (or run on the current unconfined loop), with
        // onCancellation run on the result if the job is cancelled first; any other continuation
        // is resumed directly on this thread.
        DispatchedContinuationKt.resumeCancellableWith(continuation, result,
                onCancellation == null ? null : cause -> { onCancellation.transform(cause); return Unit.INSTANCE; });
    }

    /**
     * Subclasses supply these compare-and-set, lazy-set and bit-writing hooks; no method in this
     * class calls them.
     */
    public abstract boolean casNode(Node owner, Object expect, Object update);

    public abstract boolean casObject(Node owner, Object expect, Object update);

    public abstract boolean casRef(Node owner, Object expect, Object update);

    public abstract void lazySetNext(Object consumerNode, Object next);

    public abstract void lazySetThread(Object consumerNode, Thread newValue);

    public abstract void writeBytes(byte[] data, int dataLength, int bitLength) throws IOException;
}
