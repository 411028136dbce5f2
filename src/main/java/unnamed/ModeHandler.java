/*
 * Gathers many unrelated callbacks behind one class. Each instance carries a kind number:
 * parseResponse, getSettingValue and filter switch on it to pick their behavior, and the other
 * overrides ignore it. Static helpers binary-search a sorted, newline-separated byte list, send
 * URLs to mail, PDF or plain view intents, and reach protobuf unknown fields. Sensor filtering
 * keeps its running state in the SensorSampleState argument, so the same state object must be
 * passed on every call for one stream of readings.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import com.google.firebase.components.ComponentContainer;
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.Api;
import androidx.work.Data;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.CoroutineContext;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import com.google.protobuf.ProtobufBridge;
import com.google.protobuf.UnknownFieldSetLite;

import org.json.JSONObject;

public class ModeHandler implements Configurator, Resolver, ByteTransform, CoroutineContext.Key, ResponseHandler2, ValueProvider, SelectionListener2, Listener3, Provider3, Encoder, ChainedTask, Formatter, WorkerTask, SensorConfig, AnimationValueParser {

    /**
     * The five shared instances have kinds 1, 2, 3, 4 and 26, so each of them takes the default
     * branch in parseResponse, getSettingValue and filter.
     */
    public static final ModeHandler TYPE_A = new ModeHandler(1);
    public static final ModeHandler TYPE_B = new ModeHandler(2);
    public static final ModeHandler TYPE_C = new ModeHandler(3);
    public static final ModeHandler TYPE_D = new ModeHandler(4);
    public static final ModeHandler TYPE_E = new ModeHandler(26);
    /**
     * Fixed at construction. Any value that a switch does not list falls to that switch's default
     * branch.
     */
    public final int kind;

    public ModeHandler(int i) {
        this.kind = i;
    }

    // Binary search over newline-separated entries for the one matching the labels from labelIndex on.
    public static final String findInSuffixList(byte[] bytes, byte[][] labels, int labelIndex) {
        byte[] lock = (byte[]) LibraryFields.get(PublicSuffixDatabase.class, "WILDCARD_LABEL");
        // The bounds are byte positions, not entry numbers. The bytes must be sorted entries, each
        // ended by a newline byte (10), including the last entry.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Steps back from the midpoint to the newline that ends the previous entry, or to -1
            // at the start of the array, so that start lands on the first byte of the entry
            // holding the midpoint.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans forward to the entry's closing newline. Because offset starts at 1, every
            // entry is at least one byte long, and this scan is why the array has to end with a
            // newline.
            while (true) {
                end = start + offset;
                if (bytes[end] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = end - start;
            int index = labelIndex;
            boolean expectDot = false;
            int byteIndex = 0;
            int matched = 0;
            int compareResult;
            // Compares the labels, as if joined by dots, byte by byte and unsigned against the
            // entry. The loop stops at the first difference, at the end of the entry, or after the
            // final byte of the last label.
            while (true) {
                int current;
                if (expectDot) {
                    // 46 is the dot byte placed between two labels.
                    current = 46;
                    expectDot = false;
                } else {
                    byte[] lock2 = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                    current = labels[index][byteIndex] & 0xff;
                }
                byte[] lock3 = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                compareResult = current - (bytes[start + matched] & 0xff);
                if (compareResult != 0) {
                    break;
                }
                matched++;
                byteIndex++;
                if (matched == lineLength) {
                    break;
                }
                if (labels[index].length != byteIndex) {
                    continue;
                }
                if (index == labels.length - 1) {
                    break;
                }
                index++;
                expectDot = true;
                // Set to -1 because the dot step raises byteIndex back to 0 before the next
                // label's first byte is read.
                byteIndex = -1;
            }
            // A positive result means the labels sort after this entry, so the search moves above
            // it. A negative result falls through to high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // The prefixes matched, so the shorter side sorts first. The remaining label
                // bytes, with dots not counted, are weighed against the rest of the entry, and
                // only an exact tie returns it. Example: labels {"co","uk"} against the entry
                // "co.uk" match all five bytes and leave 0 on both sides, so "co.uk" is returned.
                int lineBytesLeft = lineLength - matched;
                int labelBytesLeft = labels[index].length - byteIndex;
                int labelCount = labels.length;
                for (int next = index + 1; next < labelCount; next++) {
                    labelBytesLeft += labels[next].length;
                }
                if (labelBytesLeft >= lineBytesLeft) {
                    if (labelBytesLeft <= lineBytesLeft) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(bytes, start, lineLength, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            // The entry sorts after the labels, so it and everything above it are dropped from the
            // range.
            high = mid;
        }
        return null;
    }

    public static void logIfEnabled(ModeHandler modeHandler, String str, String str2, boolean enabled, boolean extended, int mask) {
        // Bit 4 of mask forces enabled to true and bit 8 forces extended to false, overriding
        // whatever values were passed. When enabled, the method logs "str | str2" under the
        // extended or the basic lock event.
        if ((mask & 4) != 0) {
            enabled = true;
        }
        if ((mask & 8) != 0) {
            extended = false;
        }
        // Throws NullPointerException when modeHandler is null.
        modeHandler.getClass();
        if (enabled) {
            Analytics.getInstance().log(extended ? AnalyticsEvent2.lock_ext : AnalyticsEvent2.lock_basic, str + " | " + str2);
        }
    }

    public static void openUrl(Activity activity, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Lower-cased with Locale.ROOT so that the scheme and extension checks do not depend on
        // the device locale.
        String lowerCase = url.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // The match ignores case and needs the URL to start with the mail scheme, and the mail
        // branch is checked before the PDF one.
        if (lowerCase.startsWith("mailto:")) {
            // Removes the first seven characters of the parsed URI and prepends a lowercase
            // "mailto:", so a mixed-case scheme still parses. The recipient, subject, cc and body
            // are then copied into a SENDTO intent.
            MailTo mailTo = MailTo.parse("mailto:" + Uri.parse(url).toString().substring(7));
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setDataAndType(Uri.parse("mailto:"), "*/*");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{mailTo.getTo()});
            intent.putExtra("android.intent.extra.SUBJECT", mailTo.getSubject());
            intent.putExtra("android.intent.extra.CC", mailTo.getCc());
            intent.putExtra("android.intent.extra.TEXT", mailTo.getBody());
            activity.startActivity(Intent.createChooser(intent, ""));
            return;
        }
        String lowerCase2 = url.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        // Any URL that contains ".pdf" anywhere, including in its query, takes this branch.
        if (StringUtils.contains(lowerCase2, ".pdf")) {
            try {
                Uri parse = Uri.parse(url);
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setDataAndType(parse, "application/pdf");
                Intent createChooser = Intent.createChooser(intent2, "");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags the
                // chooser intent already had.
                createChooser.setFlags(268435456);
                activity.startActivity(createChooser);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return;
            }
        }
        // Every other URL opens with a plain VIEW intent. When no app can handle it, the exception
        // is only printed.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getSize(UnknownFieldSetLite unknownFieldSet) {
        return unknownFieldSet.getSerializedSize();
    }

    public static UnknownFieldSetLite getUnknownFields(Object obj) {
        return ProtobufBridge.unknownFields(obj);
    }

    /**
     * Makes obj's unknown-field set immutable.
     */
    public static void resetFlag(Object obj) {
        UnknownFieldSetLite unknownFields = ProtobufBridge.unknownFields(obj);
        unknownFields.makeImmutable();
    }

    @Override
    public Object parseResponse(int i, String str) {
        // i is the HTTP status and str the body. Kinds 11 and 21 have their own branches, and
        // every other kind parses an avatar.
        switch (this.kind) {
            default:
                // An AvatarInfo is always returned, with primary false and the other fields null
                // by default. The fields are filled only for status 200 with a "data" object that
                // holds "avatar_url", and missing sibling keys become empty strings through
                // optString.
                AvatarInfo generatedAvatarInfo = new AvatarInfo();
                generatedAvatarInfo.primary = false;
                generatedAvatarInfo.avatarUrl = null;
                generatedAvatarInfo.id = null;
                generatedAvatarInfo.type = null;
                if (i == 200 && str != null) {
                    try {
                        JSONObject dataObj = new JSONObject(str).getJSONObject("data");
                        if (dataObj.has("avatar_url")) {
                            generatedAvatarInfo.primary = dataObj.optBoolean("is_primary");
                            generatedAvatarInfo.avatarUrl = dataObj.optString("avatar_url");
                            generatedAvatarInfo.id = dataObj.optString("id");
                            generatedAvatarInfo.type = dataObj.optString("type");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return generatedAvatarInfo;
            case 11:
                // Returns a Boolean: true only for status 200 with a body that
                // StringChecks.isEmpty does not reject.
                return i == 200 && !StringChecks.isEmpty(str);
            case 21:
                // Returns null unless the status is 200 and the JSON has a "data" object with an
                // "id" key. A parse error also gives null.
                SurveyInfo generatedSurveyInfo = null;
                if (i == 200 && str != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if (!jsonObject.has("data")) {
                            return generatedSurveyInfo;
                        }
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (!dataObj.has("id")) {
                            return generatedSurveyInfo;
                        }
                        generatedSurveyInfo = new SurveyInfo();
                        generatedSurveyInfo.data = null;
                        generatedSurveyInfo.id = null;
                        generatedSurveyInfo.surveyUrl = null;
                        generatedSurveyInfo.maxDisplays = null;
                        // Stores the whole "data" object as its JSON text. A missing "survey_url"
                        // becomes "" and a missing "max_num_displays" becomes 0.
                        generatedSurveyInfo.data = jsonObject.getString("data");
                        generatedSurveyInfo.id = dataObj.optString("id");
                        generatedSurveyInfo.surveyUrl = dataObj.optString("survey_url");
                        generatedSurveyInfo.maxDisplays = dataObj.optInt("max_num_displays");
                        return generatedSurveyInfo;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return generatedSurveyInfo;
        }
    }

    @Override
    public Object getSettingValue() {
        // Kind 27 returns a Boolean, kind 28 a Long and any other kind an Integer, so a caller
        // must know the kind in order to cast the result.
        switch (kind) {
            case 27: {
                ((BooleanFlagsImpl) BooleanFlagsSupplier.INSTANCE.get()).getClass();
                Boolean supportSharepre = (Boolean) BooleanFlagsImpl.SUPPORT_SHARED_PREFS.get();
                supportSharepre.getClass();
                return supportSharepre;
            }
            case 28: {
                ((LongFlagsImpl) LongFlagsSupplier.INSTANCE.get()).getClass();
                Long maxPoll = (Long) LongFlagsImpl.MAX_POLL.get();
                maxPoll.getClass();
                return maxPoll;
            }
            default: {
                ((LongFlagsImpl) LongFlagsSupplier.INSTANCE.get()).getClass();
                Long levelLimit = (Long) LongFlagsImpl.LEVEL_LIMIT.get();
                long durationInitiationPos = levelLimit.longValue();
                // The narrowing cast keeps only the low 32 bits, so a limit above
                // Integer.MAX_VALUE wraps around.
                return Integer.valueOf((int) durationInitiationPos);
            }
        }
    }

    /**
     * Returns a new array holding length bytes read from offset. Out-of-range bounds throw from
     * System.arraycopy, and a negative length throws NegativeArraySizeException.
     */
    @Override
    public byte[] transform(byte[] bytes, int offset, int length) {
        byte[] out = new byte[length];
        System.arraycopy(bytes, offset, out, 0, length);
        return out;
    }

    @Override
    public void configure(EncoderConfig settings) {
        // Each record encoder is registered for both the record type and its Value type, so
        // either form encodes the same way.
        AutoBatchedLogRequestEncoder.CONFIG.configure(settings);
    }

    /**
     * On success, removes the given geofences through the shared AppUtils.primaryKey manager under
     * the "clean" label. On failure, logs the error and drops the geofences only from the stored
     * list.
     */
    @Override
    public void onLocationsResolved(boolean success, ArrayList arrayList, Exception e) {
        GeofenceManager geofenceManager = AppUtils.primaryKey;
        if (success) {
            geofenceManager.removeGeofences("clean", arrayList);
        } else {
            GeofenceManager.logGeofenceError(arrayList, "clean", e);
            geofenceManager.removeFromStoredList(arrayList);
        }
    }

    /**
     * Mask 12 sets both override bits, so the message is always logged as a basic lock event
     * tagged "LocProvHel". The other tag is never chosen, because that literal is not empty.
     */
    public void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        logIfEnabled(this, "LocProvHel".length() != 0 ? "LocProvHel" : "LocLockMan", message, false, false, 12);
    }

    @Override
    public SensorSample filter(SensorSampleState state, long nowNanos, long elapsedNanos, long timestampNanos, float[] values) {
        int side = this.kind;
        Intrinsics.checkNotNullParameter(values, "values");
        // values needs at least three entries, because both branches read indices 0 to 2.
        switch (side) {
            // Kind 6 averages readings. A reading that arrives at least intervalNanos after the
            // previous call is emitted at once as a copy, and the running sums are left as they
            // are. Otherwise each reading is added, weighted by its gap, until the gaps add up to
            // the interval.
            case 6: {
                long timeElapsedNanos = nowNanos - state.lastNanos;
                if (timeElapsedNanos >= state.intervalNanos) {
                    state.lastNanos = nowNanos;
                    return new SensorSample(nowNanos, elapsedNanos, timestampNanos, (float[]) values.clone());
                }
                state.accumulatedNanos += timeElapsedNanos;
                // Zero means no batch is pending. The first reading of a batch supplies the start
                // times that are averaged later.
                if (state.pendingElapsedNanos == 0) {
                    state.pendingElapsedNanos = elapsedNanos;
                    state.pendingTimestampNanos = timestampNanos;
                }
                // time-weighted sums of the readings since the last emitted sample
                float[] filteredValues = state.sums;
                filteredValues[0] = (values[0] * timeElapsedNanos) + filteredValues[0];
                filteredValues[1] = (values[1] * timeElapsedNanos) + filteredValues[1];
                filteredValues[2] = (values[2] * timeElapsedNanos) + filteredValues[2];
                if (state.accumulatedNanos >= state.intervalNanos) {
                    // Dividing by the summed gaps gives a time-weighted mean. Example: with
                    // interval 100, gaps of 40 and 70 and x readings of 1 and 4, the sum becomes
                    // 40 and then 320 over 110 ns, so x is about 2.91.
                    filteredValues[0] = filteredValues[0] / ((float) state.accumulatedNanos);
                    filteredValues[1] = filteredValues[1] / ((float) state.accumulatedNanos);
                    filteredValues[2] = filteredValues[2] / ((float) state.accumulatedNanos);
                    float[] filteredValuesClone = (float[]) filteredValues.clone();
                    // Midpoint of the first and last timestamps, rounded up: 1000 and 1111 give
                    // 1056.
                    long meanTimeStampNanos = (timestampNanos + state.pendingTimestampNanos + 1) / 2;
                    long meanElapsedNanos = (elapsedNanos + state.pendingElapsedNanos + 1) / 2;
                    // Clears the batch so that the next reading starts a new one.
                    state.accumulatedNanos = 0L;
                    filteredValues[0] = 0.0f;
                    filteredValues[1] = 0.0f;
                    filteredValues[2] = 0.0f;
                    state.pendingTimestampNanos = 0L;
                    state.pendingElapsedNanos = 0L;
                    state.lastNanos = nowNanos;
                    return new SensorSample(nowNanos, meanElapsedNanos, meanTimeStampNanos, filteredValuesClone);
                }
                // Updated even when nothing is emitted, so each gap measures the time since the
                // previous call, not since the last emitted sample.
                state.lastNanos = nowNanos;
                return null;
            }
            default: {
                // Other kinds only throttle. Dropped readings do not move lastNanos, so the next
                // sample is emitted once intervalNanos has passed since the last emitted one.
                long timeElapsedNanos2 = nowNanos - state.lastNanos;
                if (timeElapsedNanos2 >= state.intervalNanos) {
                    state.lastNanos = nowNanos;
                    // Dividing by standard gravity, 9.80665 m/s², expresses the three axes in g.
                    float[] values2 = {values[0] / 9.80665f, values[1] / 9.80665f, values[2] / 9.80665f};
                    return new SensorSample(nowNanos, elapsedNanos, timestampNanos, values2);
                }
                return null;
            }
        }
    }

    /**
     * Ignores kind and always returns the shared DefaultValueHolder.VALUE.
     */
    @Override
    public Object get() {
        return DefaultValueHolder.VALUE;
    }

    /**
     * True only for instances of the AlternateHandler subtype.
     */
    public boolean isAlternate() {
        return this instanceof AlternateHandler;
    }

    /**
     * Only sourceCrop is used: point becomes (sourceCrop, 0).
     */
    public void applyFloats(float sourceCrop, float f, float scale, Point2 point) {
        point.set(sourceCrop, 0.0f);
    }

    @Override
    public void release() {

    }

    /**
     * Builds the analytics connector from the FirebaseApp, Context and event Subscriber that the
     * container resolves. Each of the three lookups must find its component.
     */
    @Override
    public Object provideComponents(ComponentContainer container) {
        return com.google.firebase.analytics.connector.AnalyticsConnectorImpl.getInstance((com.google.firebase.FirebaseApp) container.get(com.google.firebase.FirebaseApp.class), (Context) container.get(Context.class), (com.google.firebase.events.Subscriber) container.get(com.google.firebase.events.Subscriber.class));
    }

    /**
     * Reads a float, scales it and boxes the rounded result as an Integer. For example, 1.3 with a
     * scale of 2 gives 2.6, which rounds to 3.
     */
    @Override
    public Object parse(JsonReader variable, float value) throws IOException {
        return Math.round(JsonValues.readFloat(variable) * value);
    }

    /**
     * Returns null whatever the task's outcome.
     */
    @Override
    public Object then(Task it) {
        Api<?> key = LocationServices.API;
        return null;
    }

    @Override
    public void start(Context context, Data input, PermissionHelper permissionHelper) {
        // The run time is stored before the pause check, so it is recorded even for runs that
        // fail.
        AppServices.storageManager.putLong("lst_prd_wrk_rn_tm", System.currentTimeMillis(), false);
        // While background activity is paused, the run is reported as FAILED and none of the later
        // steps happen.
        if (ObservableBase.getConfigurator2().isBackgroundActivityPaused()) {
            AppServices.applicationApi.logError("Unable to execute periodic policy!");
            permissionHelper.postStatus(TaskResult.FAILED);
            return;
        }
        Context appContext = AppServices.appContext;
        Intrinsics.checkNotNullParameter(appContext, "context");
        // A location is requested only when geo updates are allowed and FileUtil.isAvailable
        // passes. Its completion listener runs later, possibly after SUCCESS has already been
        // posted.
        if (GeoTripManager.isGeoUpdateAllowed()) {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd - periodic");
            MultiModeHelper multiTypeHelper = new MultiModeHelper(14);
            SuccessLocationCallback appComponent = new SuccessLocationCallback(22, multiTypeHelper);
            ValueWrapper wrapper = new ValueWrapper();
            FusedLocationProviderClient googleApiClient = ClientFactory.createClient(appContext);
            AppServices appServices = AppServices.INSTANCE;
            if (FileUtil.isAvailable(AppServices.getAppContext())) {
                googleApiClient.getLastLocation().addOnCompleteListener(new MultiCallback2(wrapper, 20, appComponent));
            }
        }
        // These steps and the SUCCESS status run whether or not a location was requested.
        AppUtils2.retryPendingAddressRequests();
        AppUtils3.enqueueKeepFlag(false);
        permissionHelper.postStatus(TaskResult.SUCCESS);
    }
}
