/*
 * Backs many unrelated roles with one class: each constructor records a kind code and fills the
 * untyped slots source, holder and extra with the objects that role needs. Each method casts those
 * slots back to the types it expects, so a method is only usable on a builder made by the matching
 * constructor. The roles include writing a trip report as JSON, keeping a shared list of crash
 * decision timers behind a lazily made singleton, rendering chained name/value entries in
 * toString, building a token result, linking a camera surface consumer, encoding objects through a
 * class-keyed encoder map, loading images into a crop view, supplying image controller builders
 * and subscribing to a detection stream.
 */
package unnamed;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.google.android.gms.common.util.concurrent.HandlerExecutor;

import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import kotlin.math.MathKt;

import androidx.core.util.Preconditions;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Supplier;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.installations.remote.TokenResult;
import com.google.gson.stream.JsonWriter;
import com.privilia.core.driving.crash.CrashDecisionTimer;
import com.privilia.intsdk.SdkConfigManager;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.utils.crop_lib.CropView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ReportBuilder implements JsonWritable, ValueProvider, Supplier {
    /**
     * Created lazily by getInstance with the no-argument constructor, so its source is the monitor
     * and its extra the ArrayList of crash decision timers that snapshotTimers and writeJson
     * share.
     */
    public static ReportBuilder instance;
    public static final Object lock = new Object();
    /**
     * Set by every constructor, taken from a parameter in the four-argument, key and context
     * forms, and read only by toString to choose between the two chain renderings (11, 12) and
     * Object's default.
     */
    public final int kind;
    /**
     * The three slots hold different types per kind, for example a monitor object in kind 0, the
     * label string in kinds 11 and 12, and the class-to-encoder map for encode; readers cast them
     * without checking the kind.
     */
    public Object source;
    public Object extra;
    public Object holder;

    public ReportBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance; that
     * instance is kind 0 with a fresh monitor object and an empty timer list.
     */
    public static synchronized ReportBuilder getInstance() {
        if (instance == null) {
            instance = new ReportBuilder();
        }
        return instance;
    }

    /**
     * Throws UnsupportedClassVersionError on Q (API 29) and later and returns normally below 29,
     * so callers can guard paths limited to older releases.
     */
    public static void assertPreApi29() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * The flag is stored as its text, so an entry added with key "on" and true prints as on=true;
     * see appendEntry for where the entry goes.
     */
    public void addBooleanEntry(final String string, final boolean boolean1) {
        String text = String.valueOf(boolean1);
        String key = string;
        appendEntry(text, key);
    }

    /**
     * Writes the trip report as a run of named members into a JSON object the caller has already
     * begun, expecting source to be EmptyRequestData, holder the DriveSession and extra the
     * TripConfig2. Member order in the output follows the order of the calls below.
     */
    @Override
    public void writeJson(JsonWriter writer) throws IOException {

            ((EmptyRequestData) source).getClass();
            writer.name("crash_detection");
            writer.beginObject();
            writer.name("crash_decision_timers");
            writer.beginArray();
            // Works on a copy taken under the timer monitor, so writing JSON does not hold the
            // lock; the timers written here are removed from the shared list afterwards.
            List<CrashDecisionTimer> crashDecisionTimers = getInstance().snapshotTimers();
            Intrinsics.checkNotNullExpressionValue(crashDecisionTimers, "getCrashDecisionTimers(...)");
            for (CrashDecisionTimer crashDecisionTimer : crashDecisionTimers) {
                crashDecisionTimer.writeJson(writer);
            }
            writer.endArray();
            writer.endObject();
        ReportBuilder inst = getInstance();
        // Removal is by element under the same monitor snapshotTimers uses, so a timer added after
        // the snapshot stays in the list for the next report instead of being written now.
        synchronized (inst.source) {
            ((ArrayList) inst.extra).removeAll(crashDecisionTimers);
        }
                writer.name("recording_mode").value(((DriveSession)holder).getTripMode());

                writer.name("app_ref_time").beginObject()
                        .name("elapsed_time_ms").value(((DriveSession)holder).state.elapsedTime)
                        .name("up_time_ms").value(((DriveSession)holder).state.uptime)
                        .name("time_since_epoch_ms").value(((DriveSession)holder).state.startTime)
                        .endObject();

                writer.name("format_ver").value(9);
                // The testing flag is always reported as 0.
                writer.name("testing");
                SdkConfigManager.getInstance().isSdkMode();
                writer.value(0);
                DeviceJson.writeHeader(writer);

                String driverGuid = AppServices.getUserData().getDriverGuid();
                // The driverData object is omitted entirely when the driver id fails the
                // isNullOrEmpty check; carrierID and configGroup are always the string "0", not
                // numbers.
                if (!ViewFinder.isNullOrEmpty(driverGuid)) {
                    writer.name("driverData").beginObject();
                    writer.name("driverGUID").value(driverGuid);
                    writer.name("bundle").value(AppServices.getAppContext().getPackageName());
                    writer.name("carrierID").value("0");
                    writer.name("configGroup").value("0");
                    writer.endObject();
                }


                writer.name("trip_id").value(((DriveSession)holder).sessionId);
                // Written as 1 or 0 rather than a boolean, from whether the phone state permission
                // is currently granted.
                writer.name("phone_call_permission").value((FileUtil.isPermissionGranted(AppServices.getAppContext(), PermissionRequirements.PHONE_STATE.name) ? 1 : 0));

                DrvLocation dril = ((DriveSession)holder).location;
                // Only the walking end location is guarded here; startLoc, endLoc and detectionLoc
                // further down are passed to writeLocation without a null check in this method.
                if (dril != null) {
                    EmptyRequestData.writeLocation("endLocByWalk", dril, (JsonWriter) writer);
                }

                UsageTracker ut = ((DriveSession)holder).statistics;
                // The trip config comes from extra and feeds the gps block, sensors_info, the
                // events check and algoParamVersion.
                TripConfig2 config2 = (TripConfig2)extra;

                // The gps object appears only when usage statistics exist; its settings come from
                // the config's settings entries, with acc fixed at 50 and p true only when the
                // passive mode setting equals 1. An IOException inside it is printed and writing
                // continues with sensors.
                if (ut != null) {
                    Intrinsics.checkNotNullParameter(config2, "config");
                    AppConfig appConfig = config2.appConfig;
                    try {
                        ((JsonWriter)writer).name("gps");
                        ((JsonWriter)writer).beginObject();
                        ((JsonWriter)writer).name("p").value(AppConfig.getInt("isPassiveModeSupported", appConfig.settings.entries) == 1);
                        ((JsonWriter)writer).name("aInt").value((long)AppConfig.getInt("checkSwitchToPassiveTime", appConfig.settings.entries));
                        ((JsonWriter)writer).name("pInt").value((long)AppConfig.getInt("checkPassiveConditionTimeInterval", appConfig.settings.entries));
                        ((JsonWriter)writer).name("lInt").value((long)AppConfig.getInt("checkForValidLocationAtLeast", appConfig.settings.entries));
                        ((JsonWriter)writer).name("smpl").value((long)AppConfig.getInt("stayInPassiveConditionSamplesCount", appConfig.settings.entries));
                        ((JsonWriter)writer).name("acc").value(50L);
                        // Total tracked time is active plus passive time; pRate is the passive
                        // time relative to that total as computed by percentOf, and the mode
                        // history is then written by the buffer itself.
                        long durationPost = ut.activeTimeMs + ut.passiveTimeMs;
                        ((JsonWriter)writer).name("pRate").value((long)UsageTracker.percentOf(ut.passiveTimeMs, durationPost));
                        ut.buffer.writeModes((JsonWriter)writer);
                        ((JsonWriter)writer).endObject();
                    }
                    catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                // Sensor presence is written as 1 or 0 under the fixed keys acc, gyro, mag and
                // baro; without an app context all four are 0, so the object always carries the
                // same four keys.
                Map stringIntegerMap = new HashMap();
                writer.name("sensors");
                writer.beginObject();
                if (AppServices.appContext != null) {
                    stringIntegerMap.put("acc", (ExceptionSuppressor.hasSensor(AppServices.appContext, Sensor.TYPE_ACCELEROMETER) ? 1 : 0));
                    stringIntegerMap.put("gyro", (ExceptionSuppressor.hasSensor(AppServices.appContext, Sensor.TYPE_GYROSCOPE) ? 1 : 0));
                    stringIntegerMap.put("mag",  (ExceptionSuppressor.hasSensor(AppServices.appContext, Sensor.TYPE_MAGNETIC_FIELD) ? 1 : 0));
                    stringIntegerMap.put("baro", (ExceptionSuppressor.hasSensor(AppServices.appContext, Sensor.TYPE_PRESSURE) ? 1 : 0));
                } else {
                    stringIntegerMap.put("acc", 0);
                    stringIntegerMap.put("gyro", 0);
                    stringIntegerMap.put("mag", 0);
                    stringIntegerMap.put("baro", 0);
                }
                // HashMap iteration order decides the order of the four keys in the output, so
                // readers of the JSON must not rely on it.
                Iterator iter3 = stringIntegerMap.keySet().iterator();
                while(iter3.hasNext()) {
                    String name = (String)iter3.next();
                    writer.name(name).value((Number)stringIntegerMap.get(name));
                }
                writer.endObject();
                // Sensor details are written as their own named object by the TaggedHolder's
                // writeSensorData, built from the app context, tag 20 and the trip config.
                JsonBlocks.writeNamedObject("sensors_info", writer, new TaggedHolder(AppServices.getAppContext(), 20, config2)::writeSensorData);

                Intrinsics.checkNotNullParameter(((DriveSession)holder), "dataSource");
                Intrinsics.checkNotNullParameter(config2, "config");
                writer.name("events");
                writer.beginArray();
                // Events are written in the order of a new list sorted with KeyedComparator(7),
                // leaving the session's own collection in its stored order; an empty collection
                // still yields an empty events array.
                Collection markerSamples = ((DriveSession)holder).markerSamples;
                if (!markerSamples.isEmpty()) {
                    Iterator eventIterator = CollectionsKt.sortedWith(markerSamples, new KeyedComparator(7)).iterator();

                    while(eventIterator.hasNext()) {
                        TripEventRecord ts = (TripEventRecord)eventIterator.next();
                        ts.writeJson(writer);
                    }
                }
                writer.endArray();

                TripReportStats sb = ((DriveSession)holder).sampleBuffer;
                // Compensation is reported only when positive: distance in metres uses 1609.34 per
                // mile (2.5 miles gives about 4023.35), duration is whole seconds by truncating
                // division (90500 ms gives 90), and the miles text always has two decimals with a
                // dot because of Locale.US.
                if (((DriveSession)holder).getTripSummary().compensationMiles > 0.0F) {
                    writer.name("compensationDistance").value(((DriveSession)holder).getTripSummary().compensationMiles * 1609.34F);
                    writer.name("compensationDuration").value((long)(((DriveSession)holder).getTripSummary().compensationMs / 1000L));
                    String compDistMiles = String.format(Locale.US, "%.2f", ((DriveSession)holder).getTripSummary().compensationMiles);
                    writer.name("compensationDistanceMiles").value(compDistMiles);
                } else {
                    // Without compensation all three are written as the number 0, including
                    // compensationDistanceMiles, which is a string in the other branch.
                    writer.name("compensationDistance").value(0L);
                    writer.name("compensationDuration").value(0L);
                    writer.name("compensationDistanceMiles").value(0L);
                }
                writer.name("displacement_m").value(((DriveSession)holder).getTripSummary().displacementMeters);
                writer.name("selected_transportation_mode").value(((DriveSession)holder).currentIndex);
                writer.name("transportationMode");
                Intrinsics.checkNotNull(sb.vehicleType);
                long transportationMode;
                // A type code of 0 is reported as -1 and any other code is written as is;
                // vehicleType must be non-null or checkNotNull throws before either branch.
                if (Encoder.typeCode(sb.vehicleType) == 0) {
                    transportationMode = -1L;
                } else {
                    Intrinsics.checkNotNull(sb.vehicleType);
                    transportationMode = Encoder.typeCode(sb.vehicleType);
                }
                writer.value(transportationMode);
                // Each detected mode is written as a key with its numeric value; the map must be
                // non-null and its iteration order sets the key order.
                Map detectedModes = sb.detectedModes;
                writer.name("detectedTransportationMode");
                writer.beginObject();
                Intrinsics.checkNotNull(detectedModes);
                Iterator modeIterator = detectedModes.keySet().iterator();

                while(modeIterator.hasNext()) {
                    String key = (String)modeIterator.next();
                    writer.name(key).value((Number)detectedModes.get(key));
                }

                writer.endObject();

                try {
                    // motionData is an array holding exactly one object whose stepSessions array
                    // lists each raw step snapshot in stored order; an IOException here is printed
                    // and writing continues.
                    writer.name("motionData");
                    writer.beginArray();
                    writer.beginObject();
                    writer.name("stepSessions");
                    writer.beginArray();
                    ArrayList msnapshot = ((DriveSession)holder).rawRecords;
                    if (!msnapshot.isEmpty()) {
                        Iterator stepIterator = msnapshot.iterator();

                        while (stepIterator.hasNext()) {
                            StepDataSnapshot s = (StepDataSnapshot) stepIterator.next();
                            s.writeJson(writer);
                        }
                    }
                    writer.endArray();
                    writer.endObject();
                    writer.endArray();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The phone use report is written as a named object by a TaggedHolder of kind 16
                // that wraps a kind 18 TaggedHolder and the session.
                TaggedHolder phoneUseFeature = new TaggedHolder(18);
                JsonBlocks.writeNamedObject("phoneUseReport", writer, new TaggedHolder(16, phoneUseFeature, ((DriveSession)holder), false));
                // The reported start is the detection time moved back by the compensation time, so
                // a trip detected at 1,000,000 ms with 60,000 ms of compensation starts at 940,000
                // ms; each time is written both formatted and as the raw value.
                writer.name("startDT").value(DateUtils.formatTimestamp(((DriveSession)holder).getTripSummary().detectionTime - ((DriveSession)holder).getTripSummary().compensationMs, "MM-dd-yyyy,HH:mm:ss"));
                writer.name("startDT_TS").value(((DriveSession)holder).getTripSummary().detectionTime - ((DriveSession)holder).getTripSummary().compensationMs);
                writer.name("endDT").value(DateUtils.formatTimestamp(((DriveSession)holder).getTripSummary().endTime, "MM-dd-yyyy,HH:mm:ss"));
                writer.name("endDT_TS").value(((DriveSession)holder).getTripSummary().endTime);
                writer.name("detectionDT").value(DateUtils.formatTimestamp(((DriveSession)holder).getTripSummary().detectionTime, "MM-dd-yyyy,HH:mm:ss"));
                writer.name("detectionDT_TS").value(((DriveSession)holder).getTripSummary().detectionTime);
                EmptyRequestData.writeLocation("startLoc", ((DriveSession)holder).getTripSummary().startLocation, writer);
                EmptyRequestData.writeLocation("endLoc", ((DriveSession)holder).getTripSummary().endLocation, writer);
                writer.name("algoParamVersion").value(config2.appConfig.version);
                EmptyRequestData.writeLocation("detectionLoc", ((DriveSession)holder).getFirstLocation(), writer);

                // Both trip reasons are written as their getValue codes, the start reason coming
                // from the config in the session's persisted state.
                writer.name("end_trip_reason").value(((DriveSession)holder).status.getValue());
                writer.name("start_trip_reason").value(((DriveSession)holder).state.persistedState.config.getValue());

                EmptyRequestData.writeAddress("startAddress", ((DriveSession)holder).startAddress, (JsonWriter) writer);
                EmptyRequestData.writeAddress("endAddress", ((DriveSession)holder).endAddress, writer);
                try {
                    TripReportStats _sumBuffer = ((DriveSession)holder).sampleBuffer;
                    // Duration covers the tracked time plus compensation, in whole seconds by
                    // truncation: 600,400 ms plus 59,600 ms gives 660.
                    long duration = (((DriveSession)holder).getTripSummary().tripDurationMs + ((DriveSession)holder).getTripSummary().compensationMs) / 1000L;
                    writer.name("Summary");
                    writer.beginObject();
                    TripSummaryJson.writeSummary(writer, (DriveSession)(holder));
                    // Going through String.valueOf before BigDecimal rounds the float's printed
                    // value rather than its binary expansion, so 3.145f becomes 3.15 with HALF_UP;
                    // the miles include compensation miles.
                    writer.name("miles").value((new BigDecimal(String.valueOf(((DriveSession)holder).getTripSummary().distanceMiles + ((DriveSession)holder).getTripSummary().compensationMiles))).setScale(2, RoundingMode.HALF_UP).floatValue());
                    writer.name("seconds").value(duration);
                    writer.name("speedInfo");
                    writer.beginArray();
                    writer.value((new BigDecimal(String.valueOf(_sumBuffer.speedInfo1))).setScale(2, RoundingMode.HALF_UP).floatValue());
                    writer.value((new BigDecimal(String.valueOf(_sumBuffer.speedInfo2))).setScale(2, RoundingMode.HALF_UP).floatValue());
                    writer.value((new BigDecimal(String.valueOf(_sumBuffer.speedInfo3))).setScale(2, RoundingMode.HALF_UP).floatValue());
                    writer.endArray();

                    writer.name("speedTimes");
                    writer.beginObject();
                    // Each bucket's share of the bucket total is scaled to the trip duration in
                    // seconds: a bucket of 30 out of 120 over 660 s gives 30 * 660 / 120 = 165.
                    // When both the bucket and the total are zero the float division gives NaN,
                    // which is written as 0.
                    float iSpd0  = (float) (_sumBuffer.speedBucket0 * duration) / _sumBuffer.speedBucketTotal;
                    writer.name("0-15").value(Float.isNaN(iSpd0) ? 0 : MathKt.roundToInt(iSpd0));
                    iSpd0 = (float) (_sumBuffer.speedBucket1 * duration) / _sumBuffer.speedBucketTotal;
                    writer.name("15-35").value(Float.isNaN(iSpd0) ? 0 : MathKt.roundToInt(iSpd0));
                    iSpd0 = (float) (_sumBuffer.speedBucket2 * duration) / _sumBuffer.speedBucketTotal;
                    writer.name("35-55").value(Float.isNaN(iSpd0) ? 0 : MathKt.roundToInt(iSpd0));
                    iSpd0 = (float) (_sumBuffer.speedBucket3 * duration) / _sumBuffer.speedBucketTotal;
                    writer.name("55-75").value(Float.isNaN(iSpd0) ? 0 : MathKt.roundToInt(iSpd0));
                    iSpd0 = (float) (_sumBuffer.speedBucket4 * duration) / _sumBuffer.speedBucketTotal;
                    writer.name("75+").value(Float.isNaN(iSpd0) ? 0 : MathKt.roundToInt(iSpd0));
                    writer.endObject();

                    writer.name("speedTimesNew");
                    writer.beginArray();
                    // A non-null histogram needs at least 151 entries: entries 0 to 149 become
                    // strings such as "12-13:7" and entry 150 becomes "150-1000:n"; a null
                    // histogram leaves the array empty.
                    long[] speedHistogram = _sumBuffer.speedHistogram;
                    if (null != speedHistogram) {
                        for (int i = 0; i < 150; ++i) {
                            writer.value("" + (i) + "-" + (i + 1) + ":" + speedHistogram[i] + "");
                        }

                        writer.value("150-1000:" + speedHistogram[150]);
                    }
                    writer.endArray();
                    EventLog eventLog = ((DriveSession) holder).eventLog;

                    // Counts are indexed by DrivingEventType ordinal, so the counts array must
                    // follow that enum's order; when counts is null every category is reported as
                    // 0.
                    int speeding = eventLog.counts != null ? eventLog.counts[DrivingEventType.speeding.ordinal()] : 0;
                    int cornering = eventLog.counts != null ? eventLog.counts[DrivingEventType.cornering.ordinal()] : 0;
                    int braking = eventLog.counts != null ? eventLog.counts[DrivingEventType.braking.ordinal()] : 0;
                    int acceleration = eventLog.counts != null ? eventLog.counts[DrivingEventType.acceleration.ordinal()] : 0;
                    int gas = eventLog.counts != null ? eventLog.counts[DrivingEventType.gas.ordinal()] : 0;
                    int lowspeed = eventLog.counts != null ? eventLog.counts[DrivingEventType.lowspeed.ordinal()] : 0;
                    int distracted = eventLog.counts != null ? eventLog.counts[DrivingEventType.distracted.ordinal()] : 0;

                    writer.name("scores");
                    writer.beginObject();
                    writer.name("DrivingScore").value(String.valueOf(eventLog.score));
                    // Gas savings is gas / 100 * 30 truncated and clamped to 0..30, so 50 gives 15
                    // and 200 is capped at 30; insurance savings is 30 percent of the score
                    // truncated, so 85 gives 25. All score values are written as strings.
                    writer.name("GasSavings").value(String.valueOf(Math.max(Math.min((int) (gas / 100.0 * 30), 30), 0)));
                    writer.name("InsuranceSavings").value(String.valueOf((int) (eventLog.score * .30)));
                    writer.name("Accel").value(String.valueOf(acceleration));
                    writer.name("Brake").value(String.valueOf(braking));
                    writer.name("Corner").value(String.valueOf(cornering));
                    writer.name("ExSpeed").value(String.valueOf(speeding));
                    writer.name("LowSpeed").value(String.valueOf(lowspeed));
                    writer.name("Distracted").value(String.valueOf(distracted));
                    writer.endObject();

                    writer.endObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure inside the speedInfo or speedTimesNew array leaves that array open
                    // (endArray throws and closes nothing when none is), and always the Summary
                    // object; both are closed so the rest of the trip is still well-formed JSON.
                    try {
                        writer.endArray();
                    } catch (IllegalStateException noOpenArray) {
                        // Only the Summary object is open.
                    }
                    writer.endObject();
                }
                writer.name("AvgGpsAccuracy").value(sb.avgGpsAccuracy);
                float gpsAccuracy0;
                float gpsAccuracy1;
                float gpsAccuracy2;
                float gpsAccuracy3;
                float gpsAccuracy4;
                float gpsAccuracy5;

                long gpsFixCount = sb.gpsFixCount;
                // A fix count of zero or less is treated as 1 so the divisions below always have a
                // non-zero divisor.
                if (gpsFixCount <= 0) {
                    gpsFixCount = 1;
                }

                // Each bucket becomes a percentage of all fixes, truncated to int when written: 30
                // of 40 fixes gives 75.
                gpsAccuracy0 = sb.accuracy0 * 100.0F / (float) gpsFixCount;
                gpsAccuracy1 = sb.accuracy1 * 100.0F / (float) gpsFixCount;
                gpsAccuracy2 = sb.accuracy2 * 100.0F / (float) gpsFixCount;
                gpsAccuracy3 = sb.accuracy3 * 100.0F / (float) gpsFixCount;
                gpsAccuracy4 = sb.accuracy4 * 100.0F / (float) gpsFixCount;
                gpsAccuracy5 = sb.accuracy5 * 100.0F / (float) gpsFixCount;

                writer.name("GpsAccuracies");
                writer.beginObject();
                writer.name("0-15").value((int) (gpsAccuracy0));
                writer.name("15-30").value((int) (gpsAccuracy1));
                writer.name("30-50").value((int) (gpsAccuracy2));
                writer.name("50-65").value((int) (gpsAccuracy3));
                writer.name("65-100").value((int) (gpsAccuracy4));
                writer.name("100+").value((int) (gpsAccuracy5));
                writer.endObject();
    }

    /**
     * Appends a node at the tail of a singly linked chain: extra is the current tail, its
     * primaryField is pointed at the new node and extra moves to it, while holder stays the head
     * sentinel that toString starts from. The value goes in tertiaryField and the name in
     * secondaryField, so only builders whose extra is a SessionManager2 (mode 12 of the key
     * constructor) can append.
     */
    public void appendEntry(Object actual, String expected) {
        SessionManager2 newEntry = new SessionManager2();
        ((SessionManager2)extra).primaryField = newEntry;
        extra = newEntry;
        newEntry.tertiaryField = actual;
        newEntry.secondaryField = expected;
    }

    /**
     * Only the expiration timestamp in holder is required: when it is null this throws
     * IllegalStateException with "Missing required properties: tokenExpirationTimestamp";
     * otherwise the token comes from source and the response code from extra, neither of which is
     * checked here.
     */
    public TokenResult build() {
        String missing = "";

        if ((Long)holder == null) {
            missing = missing + " tokenExpirationTimestamp";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        } else {
            return TokenResult.builder().setToken((String) source).setTokenExpirationTimestamp((Long) holder).setResponseCode((TokenResult.ResponseCode) extra).build();
        }
    }

    /**
     * Links one output edge to its parent's input surface: the entry's key supplies rotation, crop
     * rect, format and mirrored flag, the parent supplies the size, and the camera handle in
     * holder is passed only when the parent uses camera info. Must run on the main thread, and
     * each edge can be linked once; the linked flag is set before the transform, so a second call
     * fails the precondition.
     */
    public void linkConsumer(OutputEdge parentNode, Map.Entry<OutputSpec, OutputEdge> entry) {
        OutputEdge node = (OutputEdge)entry.getValue();
        Size size = parentNode.sizing.size;
        int mirroring = ((OutputSpec)entry.getKey()).rotation;
        Rect cropRect = ((OutputSpec)entry.getKey()).cropRect;
        int width = ((OutputSpec)entry.getKey()).format;
        boolean sliceSize = ((OutputSpec)entry.getKey()).mirrored;
        CameraHandle cameraInfo = parentNode.useCameraInfo ? (CameraHandle)holder : null;
        node.getClass();
        AppUtil.assertMainThread();
        node.ensureReady();
        Preconditions.checkState(!node.linked, "Consumer can only be linked once.");
        node.linked = true;

        SurfacePipeline pipeline = node.pipeline;
        // The pipeline's input future is transformed by SurfaceLinkFunction on the main thread,
        // and when the result completes a FutureCallbackRunnable reports it to an Encryptor of
        // kind 2 bound to this builder, also on the main thread.
        ForwardingFuture future = CoroutineFailureHandler.transform(pipeline.getInput(), new SurfaceLinkFunction(node, pipeline,   mirroring, size, cropRect, width,  sliceSize, cameraInfo), CameraXExecutors.mainThreadExecutor());

        Encryptor encryptor = new Encryptor(2, this);
        Executor mainExecutor = CameraXExecutors.mainThreadExecutor();
        future.addListener(new FutureCallbackRunnable(future, 0, encryptor), mainExecutor);
    }

    /**
     * source must map each class to its ObjectEncoder; the lookup uses the object's exact runtime
     * class, so a subclass needs its own entry or EncodingException is thrown. A null object
     * writes nothing. holder and extra go to the ProtobufDataEncoder as its second map and its
     * ObjectEncoder argument.
     */
    public void encode(Object obj, ByteArrayOutputStream _out) throws IOException {
        ProtobufDataEncoder dataEncoder = new ProtobufDataEncoder(_out, (Map)this.source, (Map)holder, (ObjectEncoder)extra);
        if(obj != null) {
            ObjectEncoder encoder = (ObjectEncoder)((Map)source).get(obj.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
            }
            encoder.encode(obj, dataEncoder);
        }
    }


    @Override
    public String toString()
    {
        // Kinds 11 and 12 render the label in source followed by the chain starting after the
        // holder sentinel, as Label{a, b} or Label{x=1, y}; arrays, primitive ones included, print
        // their contents, so an int array of 1 and 2 appears as [1, 2].
        switch (this.kind) {
            case 11:


                final StringBuilder helper = new StringBuilder(32);
                helper.append((String)source);
                helper.append('{');
                String separator = "";
                for (ProxyHolder entry = (ProxyHolder) ((ProxyHolder) holder).secondary; entry != null; entry = (ProxyHolder) entry.secondary) {
                    Object value = entry.primary;
                    helper.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the value in a one-element array lets deepToString handle any
                        // array type, and dropping the first and last characters strips the
                        // wrapper's brackets: [[1, 2]] becomes [1, 2].
                        String str = Arrays.deepToString(new Object[]{value});
                        helper.append(str, 1, str.length() - 1);
                    } else {
                        helper.append(value);
                    }
                    separator = ", ";
                }
                helper.append('}');
                return helper.toString();
            case 12:

                final StringBuilder helper2 = new StringBuilder(32);
                helper2.append((String)source);
                helper2.append('{');
                String separator2 = "";
                for (SessionManager2 entry = (SessionManager2) ((SessionManager2)holder).primaryField; entry != null; entry = (SessionManager2) entry.primaryField) {
                    Object value = entry.tertiaryField;
                    helper2.append(separator2);
                    String name = (String) entry.secondaryField;
                    // Entries with a null name print only their value, without the equals sign.
                    if (name != null) {
                        helper2.append(name);
                        helper2.append('=');
                    }
                    if (value != null && value.getClass().isArray()) {
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        helper2.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        helper2.append(value);
                    }
                    separator2 = ", ";
                }
                helper2.append('}');
                return helper2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns a new list copied under the source monitor, so callers can iterate without the lock;
     * a null timer list gives an empty list. Only the list is copied, and the timer objects are
     * shared with it.
     */
    public ArrayList snapshotTimers()
    {
        ArrayList timersCopy = new ArrayList();
        synchronized (source) {
            ArrayList timers = (ArrayList) extra;
            if (timers != null) {
                timersCopy = (ArrayList) timers.clone();
            }
        }
        return timersCopy;
    }

    /**
     * Kind 0, the form getInstance uses: source is a private monitor object and extra the timer
     * list it guards.
     */
    public ReportBuilder()
    {
        this.kind = 0;
        source = new Object();
        extra = new ArrayList();
    }

    /**
     * Kind 1: a non-empty base URL gets a trailing slash, so "images" becomes "images/", while
     * null or empty stays as given. The application context is kept only when the callback is a
     * View; any other callback leaves source null.
     */
    public ReportBuilder(Drawable.Callback drawableCallback, String fullUrl, Map map)
    {
        this.kind = 1;
        if (!TextUtils.isEmpty(fullUrl) && fullUrl.charAt(fullUrl.length() - 1) != '/')
        {
            fullUrl = fullUrl + "/";
        }
        this.holder = fullUrl;
        this.extra = map;
        if (!(drawableCallback instanceof View))
        {
            this.source = null;
            return;
        }
        this.source = ((View) drawableCallback).getContext().getApplicationContext();
    }

    /**
     * Kind 3: source holds the context, holder the filter config, and extra a DispatchingReceiver
     * of code 3 bound to this builder.
     */
    public ReportBuilder(Context context, FilterConfig filterConfig) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(context, "context");
        this.source = context;
        this.holder = filterConfig;
        this.extra = new DispatchingReceiver(3, this);
    }

    public ReportBuilder(RoutingProvider type, DrvLocation latlng, DrvLocation placeName)
    {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(type, "type");
        this.source = type;
        this.holder = latlng;
        this.extra = placeName;
        new SoftReference((Object)null);
    }

    /**
     * The kind comes from the last argument, and the slots are filled in the order source, holder,
     * extra without any checks.
     */
    public ReportBuilder(Object pkglog, java.lang.Object pkgCryptor, Object aesEngine, int setKeySession)
    {
        this.kind = setKeySession;
        this.source = pkglog;
        this.holder = pkgCryptor;
        this.extra = aesEngine;
    }

    /** Kind 18 as the trip recorder builds it, with the app's Analytics in the second slot, which kind 18 never reads. */
    public ReportBuilder(TripConfig2 config, Analytics analytics) {
        this(config, (TripRepository) null);
    }

    /**
     * Kind 18 keeps a SessionTimer in source, set up from the step config's aggregation window and
     * count threshold, with its start sample the pair (-1, -1) and an empty sample list; holder
     * gets the TaskListener that subscribe adds subscriptions to. The repository argument is not
     * stored.
     */
    public ReportBuilder(TripConfig2 config, TripRepository repository) {
        this.kind = 18;
        Intrinsics.checkNotNullParameter(config, "config");
        StepConfig timingConfig = config.detection.stepConfig;
        long duration = timingConfig.stepAggregationWindowSec;
        long interval = timingConfig.stepCountThreshold;
        SessionTimer tracker = new SessionTimer();
        tracker.windowSize = duration;
        tracker.threshold = interval;
        tracker.startSample = new kotlin.Pair(-1L, -1);
        tracker.samples = new ArrayList();
        this.source = tracker;
        this.holder = new TaskListener(0);
    }

    /**
     * Kind 9 leaves holder empty and puts CLASS_LOOKUP in extra, so loadBitmap throws "You must
     * provide a BitmapLoader." until holder is set; a null view throws NullPointerException after
     * extra is already set.
     */
    public ReportBuilder(CropView cropView) {
        this.kind = 9;
        this.extra = LoaderType.CLASS_LOOKUP;
        ExecutorService executor = CropExecutors.executor;
        if (cropView == null) {
            throw new NullPointerException("cropView == null");
        }
        this.source = cropView;
    }

    /**
     * Kind 8: getClass() throws NullPointerException for a null registry before any slot is
     * filled; holder and extra take the registry's two entries cast to WifiDetails and
     * FeatureFlags2.
     */
    public ReportBuilder(FactoryRegistry registry) {
        this.kind = 8;
        registry.getClass();
        this.source = new ParserFactory(15);
        this.holder = (WifiDetails)registry.first;
        this.extra = (FeatureFlags2)registry.second;
    }

    /**
     * Kind 16, used by start: source is the surface processor to release and holder the camera
     * handle.
     */
    public ReportBuilder(CameraHandle camera, DefaultSurfaceProcessor handler) {
        this.kind = 16;
        this.holder = camera;
        this.source = handler;
    }


    /**
     * Kind 10: extra and source are filled in the mask list's order, one path animation from each
     * mask's keyframes and one opacity animation per mask, so index i in all three lists refers to
     * the same mask.
     */
    public ReportBuilder(List<Mask> descriptorList) {
        this.kind = 10;
        this.holder = descriptorList;
        this.extra = new ArrayList(descriptorList.size());
        this.source = new ArrayList(descriptorList.size());
        for(int i = 0; i < descriptorList.size(); ++i) {
            ((ArrayList)extra).add(new ShapeKeyframeAnimation(((Mask)descriptorList.get(i)).getMaskPath().getKeyframes()));
            ((ArrayList)source).add(((Mask)descriptorList.get(i)).getOpacity().createAnimation());
        }
    }

    /**
     * Mode 12 starts a SessionManager2 chain and any other mode a ProxyHolder chain; holder and
     * extra point at the same sentinel, so the first appendEntry attaches directly to the head and
     * toString starts after the sentinel.
     */
    public ReportBuilder(String key, int mode) {
        this.kind = mode;
        switch (mode) {
            case 12:
                this.holder = new SessionManager2();
                this.extra =  holder;
                this.source = key;
                return;
            default:
                this.holder = new ProxyHolder();
                this.extra = holder;
                this.source = key;
                return;
        }
    }

    /**
     * Style 13 sets up the controller factory that get() uses, from the context, the initialized
     * pipeline, the shared DeferredReleaser, the UI thread executor and the bitmap memory cache;
     * any other style stores a MultiModeHelper(10) in holder and the context in extra.
     */
    public ReportBuilder(Context output, int style) {
        this.kind = style;
        switch (style) {
            case 13:
                // Fails here if the image pipeline factory has not been initialized.
                ImagePipelineFactory pipelineFactory = ImagePipelineFactory.getInstance();
                this.source = output;
                ImagePipeline pipeline = pipelineFactory.getImagePipeline();
                this.holder = pipeline;
                PipelineDraweeControllerFactory deferredReleaser = new PipelineDraweeControllerFactory();
                this.extra = deferredReleaser;
                Resources res = output.getResources();
                // The shared releaser is created at most once.
                DeferredReleaser closeableReferenceFactory = DeferredReleaser.getInstance();
                pipelineFactory.getAnimatedDrawableFactory(output);

                Executor uiHandlerExecutor = UiThreadImmediateExecutorService.getInstance();
                MemoryCache memoryCache = pipeline.getBitmapMemoryCache();
                deferredReleaser.init(res, closeableReferenceFactory, null, uiHandlerExecutor, memoryCache, null, null);
                return;
            default:
                this.holder = new MultiModeHelper(10);
                this.extra = output;
                return;
        }
    }


    @Override
    public Object get() {
        // Builds a new controller builder on each call from the kind 13 slots: context in source,
        // factory in extra, pipeline in holder.
        return new PipelineDraweeControllerBuilder((Context)source, (PipelineDraweeControllerFactory)extra, (ImagePipeline)holder, null, null);
    }


    /**
     * Loads right away once the view has any size; while both width and height are 0 a
     * LayoutWaitListener is registered to load after layout, and nothing is registered when the
     * tree observer is no longer alive.
     */
    public void loadWhenLaidOut(Object uri) {
        CropView view = (CropView)source;
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            if (view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWaitListener(this, uri));
            }
        } else {
            loadBitmap(uri);
        }
    }

    /**
     * holder must be a ReportBuilder whose source is an ImagePipeline.
     */
    public void loadBitmap(Object uri) {
        // Without a loader the error depends on extra: CLASS_LOOKUP asks for a BitmapLoader, and
        // any other type is named as unsupported.
        ReportBuilder loader = (ReportBuilder)holder;
        if (loader == null) {
            LoaderType loaderType = (LoaderType)extra;
            switch (loaderType) {
                case CLASS_LOOKUP:
                    throw new IllegalStateException("You must provide a BitmapLoader.");
                default:
                    throw new IllegalStateException("Unsupported type of loader = " + loaderType);
            }
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource((Uri)uri);
        CropView target = (CropView)source;
        // The decode is downsized to the crop view's maximum width and height.
        request.setResizeOptions(new ResizeOptions(target.getMaxWidth(), target.getMaxHeight()));
        ImageRequest imageRequest = request.build();
        ImagePipeline pipeline = (ImagePipeline)loader.source;
        pipeline.getClass();
        DataSource dataSource = pipeline.fetchDecodedImage(imageRequest, null);

        BitmapLoadCallback callback = new BitmapLoadCallback(loader, dataSource, target);
        // CallerThreadExecutor runs the callback in place, so it executes on whichever thread
        // delivers the data source's result.
        Executor executor = CallerThreadExecutor.getInstance();
        dataSource.subscribe(callback, executor);
    }

    public void start() {
        DefaultSurfaceProcessor handler = (DefaultSurfaceProcessor)source;
        // getAndSet(true) on the processor's release flag makes only the first start queue the
        // release task; later calls skip it but still post the DispatchTask to the main thread.
        if (!((AtomicBoolean) LibraryFields.get(handler, "mIsReleaseRequested")).getAndSet(true)) {
            LibraryFields.call(handler, "executeSafely", new TaskRunnable2(26, handler), new PostCallback(1));
        }
        CameraXExecutors.mainThreadExecutor().execute(new DispatchTask(22, this));
    }

    public void subscribe(ComponentRuntime component) {
        io.reactivex.Scheduler scheduler = ProviderRegistry.defaultProvider;
        // Both subscription and delivery run on the default provider's scheduler.
        io.reactivex.Observable stream = ((io.reactivex.Observable)component.state).subscribeOn(scheduler).observeOn(scheduler);

        DetectionStateHandler nextHandler = new DetectionStateHandler(this, 0);
        ResultConsumer2 nextConsumer = new ResultConsumer2(20, nextHandler);

        DetectionStateHandler errorHandler = new DetectionStateHandler(this, 1);
        ResultConsumer2 errorConsumer = new ResultConsumer2(21, errorHandler);

        MultiTaskHandler completeHandler = new MultiTaskHandler(13, this);
        // Values go to a DetectionStateHandler with code 0, errors to one with code 1 and
        // completion to a MultiTaskHandler with code 13; the subscription is then kept in the
        // TaskListener from holder.
        LambdaObserver subscription = new LambdaObserver(nextConsumer, errorConsumer, completeHandler, Functions.emptyConsumer());

        stream.subscribe(subscription);
        ((TaskListener)holder).addSubscription(subscription);
    }

}
