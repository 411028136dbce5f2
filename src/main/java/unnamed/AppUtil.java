/*
 * Static helpers used across the app. They convert plain values to and from the zzap object tree,
 * build coroutine channels, extend kotlinx-datetime format builders, wrap streams and sockets for
 * Okio, store app locales, open system settings screens and log choices from a dialog. The
 * largest, buildTripData, turns a DriveSession's parallel sample lists into a BaseTripData. It
 * keeps only the trail points where speed, heading, elapsed time or trip events change, then
 * reports the trip through Encoder. saveAppLocales and loadAppLocales both synchronize on the
 * static lock. Subclasses must also supply getValue and setValue, a float accessor on an object.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.ArrayIteratorKt;
import com.google.android.gms.tasks.Tasks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Xml;
import android.widget.TextView;

import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.intsdk.model.data.DrvLocation;
import com.targatelematics.targadrive.R;
import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzaf;
import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzam;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzgy;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class AppUtil {

    /**
     * Monitor shared by saveAppLocales and loadAppLocales, so that within this process a read of
     * the locale record file never overlaps a write or delete of it.
     */
    public static final Object lock = new Object();
    public static final LocationNotifier NO_OWNER = new LocationNotifier("NO_OWNER", 2);
    /**
     * Long user property names. Entry i pairs with entry i of USER_PROPERTY_SHORT_NAMES, so both
     * arrays must keep the same length, 15, and the same order.
     */
    public static final String[] USER_PROPERTY_NAMES = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * Short forms by index: index 0 gives "_ln" for firebase_last_notification. The mapping is not
     * one-to-one backwards, because ga_session_number and session_number both map to "_sno".
     */
    public static final String[] USER_PROPERTY_SHORT_NAMES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /** The elements of an array in order (the simulator's file listing walks them). */
    public static <T> java.util.Iterator<T> iterate(T[] array) {
        // Arrays.asList wraps the array without copying it. Writes to the array during iteration
        // show up, and the iterator's remove throws UnsupportedOperationException.
        return java.util.Arrays.asList(array).iterator();
    }

    /**
     * Recursively converts a plain Java value tree into zzap objects. Null gives the shared
     * zzap.zzg, a String becomes zzat, any Double, Long or Integer becomes zzah holding a double,
     * and a Boolean becomes zzaf. Maps and lists recurse per element. Any other type, including
     * Float or Short, throws IllegalArgumentException.
     */
    public static zzap toJsonElement(Object value) {
        zzap jsonElement;
        if (value == null) {
            jsonElement = zzap.zzg;
        } else if (value instanceof String) {
            jsonElement = new zzat((String) value);
        } else if (value instanceof Double) {
            jsonElement = new zzah((Double) value);
        } else if (value instanceof Long) {
            // Longs above 2^53 lose precision in the double conversion: 9007199254740993L becomes
            // 9007199254740992.0.
            jsonElement = new zzah(((Long) value).doubleValue());
        } else if (value instanceof Integer) {
            jsonElement = new zzah(((Integer) value).doubleValue());
        } else if (value instanceof Boolean) {
            jsonElement = new zzaf((Boolean) value);
        } else if (value instanceof Map) {
            zzam obj = new zzam();
            // An entry with a null key is skipped, though its value is still converted first. A
            // non-String key is stored under its toString(), so the keys 1 and "1" land on the
            // same name.
            for (Object o : ((Map) value).keySet()) {
                zzap childElement = toJsonElement(((Map) value).get(o));
                if (o != null) {
                    if (!(o instanceof String)) {
                        o = o.toString();
                    }
                    obj.zzr((String) o, childElement);
                }
            }
            jsonElement = obj;
        } else if (value instanceof List) {
            zzae arr = new zzae();
            for (Object o2 : (List) value) {
                arr.zzq(arr.zzc(), toJsonElement(o2));
            }
            jsonElement = arr;
        } else {
            throw new IllegalArgumentException("Invalid value type");
        }
        return jsonElement;
    }

    /**
     * Converts a zzgy tree back into zzap values, choosing by the code from zzj(). Code 2 gives
     * zzat from zzd() when zzi() is set, else zzap.zzm. Code 3 gives zzah from zza() when zzh() is
     * set, else zzah(null). Code 4 gives zzaf from zzf() when zzg() is set, else zzaf(null). Code
     * 5 converts each child from zze() recursively and wraps them with zzc() in zzaq. Null yields
     * zzap.zzf, code 1 throws IllegalArgumentException and any other code throws
     * IllegalStateException.
     */
    public static zzap fromEntity(zzgy o) {
        if (o == null) {
            return zzap.zzf;
        }

        switch (o.zzj()) {
            case 2:
                if (o.zzi()) {
                    return new zzat(o.zzd());
                }
                return zzap.zzm;
            case 3:
                if (o.zzh()) {
                    return new zzah(o.zza());
                }
                return new zzah(null);
            case 4:
                if (o.zzg()) {
                    return new zzaf(o.zzf());
                }
                return new zzaf(null);
            case 5: {
                List statements = o.zze();
                ArrayList mapped = new ArrayList<>();
                for (zzgy s : (List<zzgy>) statements) {
                    mapped.add(fromEntity(s));
                }
                return new zzaq(o.zzc(), mapped);
            }
            case 1:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
            default:
                throw new IllegalStateException("Invalid entity: ".concat(String.valueOf(o)));
        }
    }

    /**
     * Builds a kotlinx.coroutines Channel from a capacity code and an OverflowPolicy, and bit 2 of
     * flags forces SUSPEND before anything else. Capacity -2 uses ChannelDefaults.defaultBuffer
     * under SUSPEND and one slot otherwise. Capacity -1 requires SUSPEND and gives one slot with
     * DROP_OLDEST. Capacity 0 gives an unbuffered channel under SUSPEND and one slot otherwise.
     * Other capacities are used as given. Example: createChannel(-2, 0, P) with P not SUSPEND
     * becomes Channel(1, P).
     */
    public static Channel createChannel(int capacity, int flags, OverflowPolicy onBufferOverflow) {
        if ((flags & 2) != 0) {
            onBufferOverflow = OverflowPolicy.SUSPEND;
        }
        if (capacity == -2) {
            if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                Object object = Channel.Factory;
                Channel.Factory.getClass();
                int bufferSize = ChannelDefaults.defaultBuffer;
                return ChannelKt.Channel(bufferSize, BufferOverflow.SUSPEND, null);
            }
            // BufferOverflow.valueOf looks the policy up by name. Every OverflowPolicy constant
            // that reaches it therefore needs a BufferOverflow constant of the same name, or
            // IllegalArgumentException is thrown.
            return ChannelKt.Channel(1, BufferOverflow.valueOf(onBufferOverflow.name()), null);
        }
        if (capacity == -1) {
            if (onBufferOverflow != OverflowPolicy.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            return ChannelKt.Channel(1, BufferOverflow.DROP_OLDEST, null);
        }
        if (capacity == 0) {
            if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                return ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
            }
            return ChannelKt.Channel(1, BufferOverflow.valueOf(onBufferOverflow.name()), null);
        }
        // Integer.MAX_VALUE ignores onBufferOverflow entirely and always suspends.
        if (capacity == Integer.MAX_VALUE) {
            return ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
        }
        if (onBufferOverflow == OverflowPolicy.SUSPEND) {
            return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
        }
        return ChannelKt.Channel(capacity, BufferOverflow.valueOf(onBufferOverflow.name()), null);
    }

    /**
     * Only AbstractDateTimeFormatBuilder receivers are supported, and any other receiver throws. The callee
     * gets a copy, so changes it makes to the array do not reach the caller's array.
     */
    public static final void invokeWithArray(DateTimeFormatBuilder receiver, Function1[] a, Function1 elementTransform) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (receiver instanceof AbstractDateTimeFormatBuilder) {
            Function1[] copy = Arrays.copyOf(a, a.length);
            // Checks that elementTransform is a one-argument function before it is handed on, and
            // throws ClassCastException if it is not.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(elementTransform, 1);
            ((AbstractDateTimeFormatBuilder) receiver).appendAlternativeParsingImpl(copy, elementTransform);
            return;
        }
        throw new IllegalStateException("impossible");
    }

    /**
     * Returns an Okio BufferedSink over receiver. Written bytes wait in its buffer until flush,
     * emit or close pushes them on.
     */
    public static final BufferedSink wrapSource(Sink receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return Okio.buffer(receiver);
    }

    /**
     * Returns an Okio BufferedSource over receiver. It reads ahead into its own buffer, so
     * receiver should not be read directly afterwards.
     */
    public static final BufferedSource wrapSink(Source receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return Okio.buffer(receiver);
    }

    /**
     * Adds the single character as a literal through chars, so ':' formats and parses exactly one
     * colon.
     */
    public static final void appendChar(DateTimeFormatBuilder receiver, char a) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        receiver.chars(String.valueOf(a));
    }

    /**
     * Passes the result of isMainThread to StateChecks.checkState, along with the message used
     * when it is false.
     */
    public static void assertMainThread() {
        StateChecks.checkState("Not in application's main thread", isMainThread());
    }

    /**
     * Turns the raw samples of a finished DriveSession into a BaseTripData. Trail points come from
     * gpsFixes, cut off at the accelSamples timestamp nearest endTime, and are thinned so that
     * only turning points are kept. The result also carries summary times and distances,
     * addresses, scores, the tip and events sorted by SortComparator(20). When currentIndex is set
     * it also carries a vehicle type. Finally Encoder.recordEvent logs the trip with source "usr"
     * or "app".
     */
    public static BaseTripData buildTripData(DriveSession dataSource, TripConfig2 config, StorageManager storage) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(storage, "storage");
        ArrayList<DrvLocation> coordinateList = new ArrayList<>();
        List<Float> speedList = new ArrayList<>();
        LinkedList list = dataSource.markerSamples;
        // The events are sorted once with SortComparator(19). This order feeds both eventTimes and
        // the per-point event window check below.
        List sortedWith = CollectionsKt.sortedWith(list, new SortComparator(19));
        List<Long> eventTimes = new ArrayList<>(sortedWith.size());
        // A failing element, such as one that is not a TripEventRecord, is printed and ends the
        // loop. eventTimes then holds only the times read before it.
        try {
            for (TripEventRecord event : (List<TripEventRecord>) sortedWith) {
                eventTimes.add(Long.valueOf(event.timestamp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = dataSource.endTime;
        LinkedList timestamps = dataSource.accelSamples;
        Intrinsics.checkNotNullParameter(timestamps, "trailTimeStampsList");

        // index of the trail sample whose timestamp is closest to the trip end time
        int closestIndex = -1;
        // Only a positive endTime starts the search; otherwise closestIndex stays -1 and the whole
        // trail is used. The strict comparison keeps the first of equal distances. Example:
        // timestamps 1000, 2000 and 3000 with endTime 2100 give distances 1100, 100 and 900, so
        // closestIndex is 1.
        if (endTime > 0L) {
            long minDiff = 2147483647L;
            int index = -1;
            for (Object item : timestamps) {
                index++;
                long abs = Math.abs(((Number) item).longValue() - endTime);
                if (minDiff > abs) {
                    minDiff = abs;
                    closestIndex = index;
                }
            }
        }

        LinkedList allCoordinates = dataSource.gpsFixes;
        List trailCoordinates = allCoordinates;
        // With closestIndex 1 the trail becomes just the first point of gpsFixes, while an index
        // of 0 or -1 keeps the whole list. subList returns a view backed by gpsFixes.
        if (closestIndex > 0) {
            trailCoordinates = allCoordinates.subList(0, closestIndex);
            Intrinsics.checkNotNull(trailCoordinates);
        }
        // These lists are indexed like the trail. speedFixes may be shorter and then yields 0.
        // timestamps, speedSamples and headingSamples need at least as many entries as
        // trailCoordinates, or get throws IndexOutOfBoundsException.
        LinkedList speedFixes = dataSource.speedSamples;
        LinkedList headingSamples = dataSource.laneSamples;
        LinkedList speedSamples = dataSource.headingSamples;

        float minSpeed = config.speedConfig.minSpeed;
        int speedLimit = config.appConfig.getGpsSpeedThreshold();

        // This starting value only matters before the first point, which is always kept and resets
        // it to that point's timestamp.
        long lastCheckpointTime = System.currentTimeMillis();
        int size = trailCoordinates.size();
        float lastSpeed = 0.0F;
        float lastHeading = 0.0F;
        float headingDiff = 0.0F;
        DrvLocation lastTrailPoint = null;
        long lastTime = 0L;

        for (int i4 = 0; i4 < size; i4++) {
            int speedFix = speedFixes.size() > i4 ? ((Number) speedFixes.get(i4)).intValue() : 0;
            // Each trail entry is a LinkedList whose elements 0 and 1 are read as latitude and
            // longitude.
            LinkedList point = (LinkedList) trailCoordinates.get(i4);
            double latitude = ((Number) point.get(0)).doubleValue();
            double longitude = ((Number) point.get(1)).doubleValue();
            DrvLocation trailPoint = new DrvLocation(latitude, longitude, speedFix, ((Number) timestamps.get(i4)).longValue());
            float speed = ((Number) speedSamples.get(i4)).floatValue();
            long timestamp = ((Number) timestamps.get(i4)).longValue();
            float heading = ((Number) headingSamples.get(i4)).floatValue();

            // lastTime starts as the first point's own timestamp, so the first event window
            // [lastTime, timestamp) is empty.
            if (lastTime == 0L) {
                lastTime = timestamp;
            }
            // A point counts as a crossing when it is the first, or when speed moves across
            // minSpeed in either direction. With minSpeed 5, lastSpeed 4 and speed 6, this is
            // true.
            boolean isMinSpeedPassed = i4 == 0 || lastSpeed >= minSpeed && speed < minSpeed || lastSpeed < minSpeed && speed >= minSpeed;
            // Otherwise a move across speedLimit also counts. In that case the previous point and
            // its speed are added first, ahead of this one.
            if (!isMinSpeedPassed) {
                float limit = speedLimit;
                isMinSpeedPassed = lastSpeed >= limit && speed < limit || lastSpeed < limit && speed >= limit;
                if (isMinSpeedPassed && lastTrailPoint != null) {
                    coordinateList.add(lastTrailPoint);
                    speedList.add(Float.valueOf(lastSpeed));
                }
            }

            // Heading change between consecutive points. Example: lastHeading 10 and heading 350
            // give max 350 and min 10. The gap is over 180, so min becomes 370 and headingDiff is
            // 20. On the first point headingDiff stays 0.
            if (i4 != 0) {
                float maxHeading = heading < lastHeading ? lastHeading : heading;
                float minHeading = heading > lastHeading ? lastHeading : heading;
                // wrap around 0/360 degrees
                if (maxHeading - minHeading > 180.0F) {
                    minHeading += 360.0F;
                }
                headingDiff = Math.abs(maxHeading - minHeading);
            }

            // True when any event time falls in [lastTime, timestamp), the gap since the previous
            // point, so an event between two samples forces this point to be kept.
            boolean containsEventInSample = false;
            for (Long eventTime : eventTimes) {
                long time = eventTime.longValue();
                if (lastTime <= time && time < timestamp) {
                    containsEventInSample = true;
                    break;
                }
            }

            // True when this timestamp lies inside some event's window, with both ends inclusive.
            // For a TimedTripEvent the window is [timestamp, timestamp + durationMillis]; for
            // other events it is [timestamp, timestamp + 2000].
            boolean containsEvent = false;
            for (TripEventRecord tripEvent : (List<TripEventRecord>) sortedWith) {
                if (tripEvent instanceof TimedTripEvent) {
                    TimedTripEvent timedEvent = (TimedTripEvent) tripEvent;
                    if (timestamp < timedEvent.timestamp || timestamp > timedEvent.timestamp + timedEvent.durationMillis) {
                        continue;
                    }
                } else if (timestamp < tripEvent.timestamp || timestamp > tripEvent.timestamp + 2000) {
                    continue;
                }
                containsEvent = true;
            }
            // A point is kept when it is first, crosses a speed threshold, turns more than 15
            // degrees, or follows an event. It is also kept when it comes more than 10000 ms after
            // the last kept point, or 2000 ms inside an event window. Example: with no turn or
            // event, a last kept time of 40000 and a current time of 51000 give 11000 > 10000, so
            // the point is kept.
            if (i4 == 0 || isMinSpeedPassed || headingDiff > 15 || timestamp - lastCheckpointTime > (containsEvent ? 2000 : 10000) || containsEventInSample) {
                coordinateList.add(trailPoint);
                speedList.add(Float.valueOf(speed));

                lastCheckpointTime = timestamp;
            }

            // These carry this point's values into the next iteration, whether or not the point
            // was kept.
            lastTrailPoint = trailPoint;
            lastSpeed = speed;
            lastHeading = heading;
            lastTime = timestamp;
        }

        // Unboxes speedList into a float array. It stays index-aligned with coordinateList because
        // the two are always appended together.
        float[] speeds = new float[speedList.size()];
        int index = 0;
        for (Float f7 : speedList) {
            speeds[index] = f7.floatValue();
            index++;
        }
        TripSample summary = dataSource.getTripSummary();
        // The start time is moved back by compensationMs, and the distance includes
        // compensationMiles. A detection time of 100000 with 5000 ms of compensation gives a start
        // of 95000.
        BaseTripData baseTripData = new BaseTripData(summary.detectionTime - summary.compensationMs, summary.endTime, summary.detectionTime, summary.distanceMiles + summary.compensationMiles, dataSource.lastLocation, dataSource.status.getValue());

        EventLog p = dataSource.eventLog;
        baseTripData.setStartAddressStorable(dataSource.startAddress, false);
        baseTripData.setEndAddressStorable(dataSource.endAddress, false);
        baseTripData.setScores(p.counts, p.score);
        baseTripData.setGeneralTip(dataSource.tip);
        // The same marker samples are sorted again, this time with SortComparator(20), for the
        // stored event list.
        baseTripData.addTripEvents(CollectionsKt.sortedWith(list, new SortComparator(20)));

        // With no kept points, the locations, speeds and detection location are left unset.
        if (!coordinateList.isEmpty()) {
            baseTripData.setDrvLocations(coordinateList);
            baseTripData.setSpeeds(speeds);
            baseTripData.setTripDetectionLocation(coordinateList.get(0));
        }
        baseTripData.setCompensationDistance(summary.compensationMiles);
        baseTripData.setCompensationDuration(summary.compensationMs);
        baseTripData.setDistanceMiles(summary.distanceMiles);
        baseTripData.setDuration((int) summary.tripDurationMs);
        // A compensation distance of zero marks compensation as already fetched.
        if (baseTripData.getCompensationDistance() == 0.0F) {
            baseTripData.markCompensationFetched();
        }
        baseTripData.setTipCategory(dataSource.category);

        String str2;
        // A non-negative currentIndex sets the type from the table below, with unlisted values
        // falling to OTHER_VEHICLE. The trip is then flagged as user-set and recorded with source
        // "usr". A negative currentIndex leaves the type alone and records "app".
        int vehicleIndex = dataSource.currentIndex;
        if (vehicleIndex >= 0) {
            VehicleType vehicleType;
            switch (vehicleIndex) {
                case -1:
                    vehicleType = VehicleType.NONE;
                    break;
                case 0:
                    vehicleType = VehicleType.DRIVER;
                    break;
                case 1:
                    vehicleType = VehicleType.BUS;
                    break;
                case 2:
                    vehicleType = VehicleType.TRAIN;
                    break;
                case 3:
                    vehicleType = VehicleType.TAXI;
                    break;
                case 4:
                    vehicleType = VehicleType.AIRPLANE;
                    break;
                case 15:
                    vehicleType = VehicleType.OTHER_VEHICLE;
                    break;
                case 6:
                    vehicleType = VehicleType.BICYCLE;
                    break;
                case 7:
                    vehicleType = VehicleType.PASSENGER;
                    break;
                case 8:
                    vehicleType = VehicleType.MOTOR_BIKE;
                    break;
                case 9:
                    vehicleType = VehicleType.KICK_SCOOTER;
                    break;
                default:
                    vehicleType = VehicleType.OTHER_VEHICLE;
                    break;
            }
            baseTripData.setType(vehicleType);
            baseTripData.flagByUser();
            str2 = "usr";
        } else {
            str2 = "app";
        }
        // The event key joins the user id and the detection time, so "u7" and 95000 give
        // "u7_95000".
        String evaluator = AppServices.getUserData().getUserId() + "_" + baseTripData.getTripDetectionTime();
        VehicleType tripType = baseTripData.getTripType();
        Intrinsics.checkNotNullExpressionValue(tripType, "getTripType(...)");
        Encoder.recordEvent(evaluator, str2, tripType, "ok");

        return baseTripData;
    }

    /**
     * Gives the Kotlin-style qualified name of a KClass, or null for anonymous and local classes.
     * receiver must be a ClassReference, or the cast throws ClassCastException. An entry in
     * ClassRefImpl.typeNames is preferred. Otherwise a non-array class falls back to
     * getCanonicalName, which can itself be null.
     */
    public static final String getClassName(KClass receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Class jClass = ((ClassReference) receiver).getJClass();
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        String name = null;
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            HashMap typeNames = ClassRefImpl.typeNames;
            // A primitive array takes the typeNames entry for its component plus "Array", so an
            // entry X for "int" makes int[] "XArray". Object arrays, and primitive arrays without
            // an entry, become "kotlin.Array".
            if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) typeNames.get(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                name = (String) typeNames.get(jClass.getName());
                if (name == null) {
                    name = jClass.getCanonicalName();
                }
            }
        }
        return name;
    }

    /**
     * Returns at once when the "proxy_notification_initialized" preference is already true.
     * Otherwise the delegation flag is read from the manifest meta-data. It defaults to true when
     * missing, when the package manager is null or when the package is not found. On API 29 and up
     * a NotificationDelegateTask is run on the calling thread with that flag; below 29 only an
     * already completed Task is created.
     */
    public static void initNotificationDelegation(Context context) {
        boolean aBoolean;
        if (NotificationFlags.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        try {
            Context appContext = context.getApplicationContext();
            PackageManager packageManager = appContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo == null || appInfo.metaData == null || !appInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    aBoolean = true;
                } else {
                    aBoolean = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                }
            } else {
                aBoolean = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            aBoolean = true;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            ResultCallback4 callBack = new ResultCallback4();
            new NotificationDelegateTask(2, context, callBack, aBoolean).run();
        } else {
            Tasks.forResult(null);
        }
    }

    /**
     * True only when the error has a cause and its own message contains "getsockname failed". An
     * error with that message but no cause gives false.
     */
    public static final boolean isSocketNameError(AssertionError assertionError) {
        Logger logger = Logger.getLogger("okio.Okio");
        Throwable cause = assertionError.getCause();
        if (cause != null) {
            String message = assertionError.getMessage();
            if (message != null && StringUtils.contains(message, "getsockname failed")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        // Compares the main looper's thread with the current thread, so this is true only on the
        // app's main thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Iterates objArr in index order through Kotlin's array iterator, which throws
     * NoSuchElementException past the end.
     */
    public static final Iterator wrapArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return ArrayIteratorKt.iterator(objArr);
    }

    public static SpannableStringBuilder greyForeground(CharSequence text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // 0xFF888888 is an opaque mid grey. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later
        // inserted at either end is not coloured, and the span covers the whole text from 0 to its
        // length.
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(0xFF888888);
        spannable.setSpan(foregroundColor, 0, text.length(), 33);
        return spannable;
    }

    /**
     * Logs the cancel choice twice: once as a "tap" user action through the local UiEventLogger,
     * and once as a psm analytics entry such as "type:battery, choice:cancel" for the action
     * "battery".
     */
    public static void onPsmDialogCancel(String action) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        UiEventLogger localConfig = ServiceLocator.getLocalConfig();
        localConfig.logEvent(AnalyticsEvent.user_action, "psm_dialog", "app_assistance", "tap", "cancel");
        AppComponent appComponent = (AppComponent) AppContainer.getInstance().appComponent;
        appComponent.getAnalytics().log(AnalyticsEvent2.psm, "type:" + action + ", choice:cancel");
    }

    /**
     * Same two log calls as onPsmDialogCancel, with the choice word "exit".
     */
    public static void onPsmDialogExit(String action) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        UiEventLogger localConfig = ServiceLocator.getLocalConfig();
        localConfig.logEvent(AnalyticsEvent.user_action, "psm_dialog", "app_assistance", "tap", "exit");
        AppComponent appComponent = (AppComponent) AppContainer.getInstance().appComponent;
        appComponent.getAnalytics().log(AnalyticsEvent2.psm, "type:" + action + ", choice:exit");
    }

    /**
     * Same two log calls as onPsmDialogCancel, with the choice word "ok".
     */
    public static void onPsmDialogOk(String action) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        UiEventLogger localConfig = ServiceLocator.getLocalConfig();
        localConfig.logEvent(AnalyticsEvent.user_action, "psm_dialog", "app_assistance", "tap", "ok");
        AppComponent appComponent = (AppComponent) AppContainer.getInstance().appComponent;
        appComponent.getAnalytics().log(AnalyticsEvent2.psm, "type:" + action + ", choice:ok");
    }

    /**
     * Only AbstractDateTimeFormatBuilder receivers are supported, and any other receiver throws.
     */
    public static final void appendIfEmpty(DateTimeFormatBuilder receiver, String nullCase, Function1 handleCase) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // "ifZero" is only the label in the null-check message. A null nullCase throws before the
        // receiver type is checked.
        Intrinsics.checkNotNullParameter(nullCase, "ifZero");
        if (receiver instanceof AbstractDateTimeFormatBuilder) {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(handleCase, 1);
            ((AbstractDateTimeFormatBuilder) receiver).appendOptionalImpl(nullCase, handleCase);
            return;
        }
        throw new IllegalStateException("impossible");
    }

    /**
     * Persists the locale tag list under the shared lock, and an empty string deletes the record
     * file instead of writing. Otherwise the file is opened in mode 0, which is private and
     * replaces old content. It is written as one element, so "en-US,fr" becomes <locales
     * application_locales="en-US,fr"/>. Open and write failures are logged, never thrown, and an
     * opened stream is always closed.
     */
    public static void saveAppLocales(Context context, String localesTag) {
        Object object = lock;
        synchronized (object) {
            if (localesTag.equals("")) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                return;
            }
            FileOutputStream fis;
            try {
                fis = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
            } catch (FileNotFoundException fileNotFoundException) {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file " + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file" + " for writing ");
                return;
            }
            XmlSerializer newSerializer = Xml.newSerializer();
            try {
                newSerializer.setOutput(fis, null);
                newSerializer.startDocument("UTF-8", true);
                newSerializer.startTag(null, "locales");
                newSerializer.attribute(null, "application_locales", localesTag);
                newSerializer.endTag(null, "locales");
                newSerializer.endDocument();
            } catch (Exception e2) {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e2);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ex) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * Reads back the tag list written by saveAppLocales, or "" when the file is missing. Parsing
     * stops at the end of the document (type 1), at an end tag no deeper than the start, or at the
     * first start tag named locales. That tag's application_locales attribute becomes the result,
     * and text events (type 4) are passed over. A parse or read error is logged and leaves "".
     * Then, or whenever the value is empty, the file is deleted.
     */
    public static String loadAppLocales(Context context) {
        String locales = "";
        synchronized (lock) {
            FileInputStream fis;
            try {
                fis = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e1) {
                return locales;
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fis, "UTF-8");
                int outerDepth = parser.getDepth();
                while (true) {
                    int type = parser.next();
                    if (type == 1 || (type == XmlPullParser.END_TAG && parser.getDepth() <= outerDepth)) {
                        break;
                    } else if (!(type == XmlPullParser.END_TAG || type == 4 || !parser.getName().equals("locales"))) {
                        locales = parser.getAttributeValue(null, "application_locales");
                        break;
                    }
                }
            } catch (XmlPullParserException e2) {
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (IOException e2) {
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
            if (locales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            return locales;
        }
    }

    /**
     * Okio's socket sink ties its timeout to the socket and closes the socket when a write times
     * out.
     */
    public static final Sink createSocketOutput(Socket receiver) throws IOException {
        return Okio.sink(receiver);
    }

    /**
     * Adapts the stream as an Okio Source, and closing that Source closes inputStream.
     */
    public static final Source wrapInputStream(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        return Okio.source(inputStream);
    }

    /**
     * Okio's socket source ties its timeout to the socket and closes the socket when a read times
     * out.
     */
    public static final Source createSocketInput(Socket receiver) throws IOException {
        return Okio.source(receiver);
    }

    /**
     * Shows the message in a snackbar over the activity's content (the avatar screen's save result; success tells
     * which outcome the message reports).
     */
    public static void displaySnackbar(android.app.Activity activity, boolean success, String message) {
        // The snackbar is anchored on the window's content root, android.R.id.content, so it does
        // not depend on the activity's own layout ids.
        com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content), message,
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
    }

    /**
     * Opens this app's system details screen, and FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it. Any failure, such as no activity handling the intent, is printed and
     * passed to fallback when fallback is not null.
     */
    public static void openAppSettings(Context context, ErrorCallback fallback) {
        Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        try {
            appSettingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
            appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appSettingsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            if (fallback != null) {
                fallback.onError(e);
            }
        }
    }

    /**
     * API 26 and up pass the package through the platform extra; older versions use the
     * "app_package" and "app_uid" extras. FLAG_ACTIVITY_NEW_TASK is added only on API 28 and up.
     * If starting the screen fails, an explanatory dialog with one OK button is shown instead.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            if (Build.VERSION.SDK_INT >= 28) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(R.string.estimated_discount_screen_enable_notification_popup_title);
            alertDialogBuilder.setMessage(AppUtils2.formatHtmlResource(context, R.string.estimated_discount_screen_enable_notification_popup_explanation_text, Integer.valueOf(R.string.common_app_name_short)));
            alertDialogBuilder.setPositiveButton(R.string.common_ok_button, new ClickListenerAdapter(9));
            AlertDialog permissionsDialog = alertDialogBuilder.create();
            permissionsDialog.show();
            // getButton(-1) fetches the positive button, which exists only after show(), so this
            // call must stay after it. The null check covers a missing button.
            TextView closeButton = permissionsDialog.getButton(-1);
            if (closeButton != null) {
                int activityColor = ColorUtils.getColor(context, R.color.secondaryColor);
                closeButton.setTextColor(activityColor);
            }
        }
    }

    /**
     * Subclasses read a float from the given object, and setValue writes one back.
     */
    public abstract float getValue(Object object);

    public abstract void setValue(Object object, float value);
}
