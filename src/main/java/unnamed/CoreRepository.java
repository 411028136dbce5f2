/*
 * Holds two untyped slots, primary and secondary, whose meaning is set by the constructor or
 * factory used; the instance methods cast them to the types they need, so an instance only works
 * with the methods that match how it was built. One layout pairs a StorageManager with Gson to
 * save and load trip records under trip_<time> keys, indexed by a ';'-separated trips_list that is
 * trimmed on each save, plus speed limit records under tr_s_l_d_p_<time>. Another keeps a parsed
 * ConfigResponse in primary, filled from storage or an asset file, whose version is sent with the
 * network config request. Other layouts hold a file channel and lock, a cached installation file,
 * a camera map, a wrapped image reader or decoder, an activity for splash themes, or two config
 * caches for rollout parsing. Static helpers build and split trip key lists, encode JSON strings
 * and send local broadcasts.
 */
package unnamed;

import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import androidx.camera.core.streamsharing.VirtualCameraCaptureResult;
import com.google.android.gms.internal.measurement.zzhb;
import com.google.android.gms.internal.measurement.zzap;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.FirebaseApp;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import kotlin.text.StringsKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.camera.core.ImageProxy;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.internal.Throwables;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import androidx.camera.core.Logger;
import kotlinx.serialization.json.Json;

import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.ImageCapture;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.imagecapture.ImageCaptureBridge;
import androidx.camera.core.imagecapture.ImagePipeline;
import androidx.core.provider.FontsContractCompat;
import androidx.camera.core.InitializationException;

import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.core.storage.trips.TripSpeedLimitData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.gson.Gson;
import com.targatelematics.targadrive.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreRepository implements ValueResolver, ImageLoader, ImageReaderProxy, ImageCaptureHandler,
        OnApplyWindowInsetsListener, ConfigSource, ChainedTask, Repository {

    public static CoreRepository instance;
    /**
     * First slot; its type is fixed by the constructor or by a later setter method, for example a
     * StorageManager in the trip methods, the cached ConfigResponse in loadCoreConfig, or a
     * FileChannel after acquireCrossProcessLock.
     */
    public Object primary;
    /**
     * Second slot, paired with primary, for example the Gson for trip records, the StorageManager
     * for loadCoreConfig, the FileLock, the FirebaseApp for installation files, or the pending
     * TransformedRegion that wrapImageProxy consumes and clears.
     */
    public Object secondary;

    public CoreRepository(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the arguments crosswise: key goes to secondary and val to primary. The boolean is not
     * read and only selects this overload.
     */
    public CoreRepository(Object key, Object val, boolean reserved) {
        secondary = key;
        primary = val;
    }

    /**
     * Mode 4 builds the camera layout: primary is the monitor that addCameras and getCameras lock
     * on, secondary the id-to-camera map. Mode 12 pairs the application context, which resolve
     * reads from primary, with an ActionDispatcher bound to this instance. Any other mode leaves
     * both slots null.
     */
    public CoreRepository(int mode) {
        switch (mode) {
            case 4:
                primary = new Object();
                secondary = new LinkedHashMap();
                new HashSet();
                break;
            case 12:
                primary = (Context) AppContainer.getInstance().context;
                secondary = new ActionDispatcher(4, this);
                break;
            default:
                primary = null;
                secondary = null;
                break;
        }
    }

    /**
     * Activity layout used by applySplashTheme, applyPostSplashTheme and setupPreDrawListener; the
     * last one replaces the MultiModeHandler in secondary with its argument.
     */
    public CoreRepository(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.primary = activity;
        this.secondary = new MultiModeHandler(7);
    }

    public CoreRepository() {
    }

    /**
     * primary must be the FontRequestCallback and secondary the Handler. Status 0 posts a task
     * carrying r.value; any other status posts a task carrying the status code. Both outcomes are
     * posted rather than run here, so they execute on the handler's thread.
     */
    public void postResult(ResultHolder r) {
        int status = r.status;
        Handler handler = (Handler) secondary;
        FontsContractCompat.FontRequestCallback adapter = (FontsContractCompat.FontRequestCallback) this.primary;
        if (status == 0) {
            ScheduledTaskTwo task = new ScheduledTaskTwo(adapter, 4, r.value);
            handler.post(task);
        } else {
            MainThreadTask task = new MainThreadTask(status, 1, adapter);
            handler.post(task);
        }
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this process. The intent
     * carries the success flag as updated and the message as err_msg.
     */
    public static void sendConfigUpdateBroadcast(Context context, String message, boolean success) {
        Intent intent = new Intent("action.cnfg.mng.resp.core.upd");
        intent.putExtra("updated", success);
        intent.putExtra("err_msg", message);

        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Null or empty input gives an empty array rather than one empty key; otherwise the pieces
     * between ';' separators are returned in order, so trip_1;trip_2 gives two keys.
     */
    public static String[] splitTripKeys(String str) {
        String[] x;
        if (str == null || str.length() == 0) {
            x = new String[0];
            return x;
        }

        Collection list = (Collection) StringUtils.split(str, new String[]{";"});
        x = (String[]) list.toArray(new String[0]);
        return x;
    }

    /**
     * Builds the quoted, escaped JSON form of each string and returns an instance whose primary is
     * a copy of the input array and whose secondary is an okio Options over the encoded forms, so
     * index n in one matches index n in the other. Each encoded form omits the opening quote but
     * keeps the closing one.
     */
    public static CoreRepository encodeJsonStrings(String... values) {
        String[] values2 = values;
        try {
            okio.ByteString[] encoded = new okio.ByteString[values.length];
            okio.Buffer buffer = new okio.Buffer();
            for (int n = 0; n < values.length; ++n) {
                String e = values[n];
                String[] replacements = JsonEscapes.REPLACEMENTS;
                // 34 is the double quote character; it opens the string in the buffer.
                buffer.writeByte(34);
                int length = e.length();
                int start = 0;
                // Unescaped characters are not copied one by one: start marks the first character
                // not yet written, and the run from start up to i is flushed in one write just
                // before each replacement.
                for (int i = 0; i < length; ++i) {
                    char c = e.charAt(i);
                    String replacement;
                    // ASCII characters are escaped only when the table has an entry for them; a
                    // null entry means the character stays in the pending run and is written as
                    // is.
                    if (c < 128) {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == 8232) {
                        replacement = "\\u2028";
                    } else {
                        if (c != 8233) continue;
                        replacement = "\\u2029";
                    }
                    if (start < i) {
                        buffer.writeUtf8(e, start, i);
                    }
                    buffer.writeUtf8(replacement);
                    start = i + 1;
                }
                // Flushes the tail after the last replacement, or the whole string when nothing
                // needed escaping.
                if (start < length) {
                    buffer.writeUtf8(e, start, length);
                }
                buffer.writeByte(34);
                buffer.readByte();
                okio.ByteString bs = buffer.readByteString();
                encoded[n] = bs;
            }
            return new CoreRepository(values2.clone(), okio.Options.of(encoded));
        } catch (IOException e) {
            // Any IOException is turned into an AssertionError, so callers never see a checked
            // exception from this factory.
            throw new AssertionError(e);
        }
    }

    /**
     * Opens or creates generatefid.lock in the app files directory and blocks in lock() until this
     * process holds an exclusive lock on the whole file, which also excludes other processes. The
     * result keeps the channel in primary and the lock in secondary, the layout
     * releaseCrossProcessLock expects.
     */
    public static CoreRepository acquireCrossProcessLock(Context context) {
        FileChannel lockChannel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile accessFile = new RandomAccessFile(lockFile, "rw");
            lockChannel = accessFile.getChannel();
            lock = lockChannel.lock();
            return new CoreRepository(lockChannel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Any failure, including an overlapping lock already held inside this JVM, is logged
            // and gives null after releasing whatever was already acquired; callers must handle a
            // null result.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (lockChannel != null) {
                try {
                    lockChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * 0 stands for an unknown version and is reported as na. For from 0, to 5 and message ok, the
     * logged JSON holds ver na, new ver 5 and status ok.
     */
    public static void sendConfigRequestStatus(int from, int to, String message) {
        JSONObject json = new JSONObject();
        String newVerStr, verStr;
        try {
            if (from == 0) {
                verStr = "na";
            } else {
                verStr = "" + from;
            }
            json.put("ver", verStr);

            if (to == 0) {
                newVerStr = "na";
            } else {
                newVerStr = "" + to;
            }
            json.put("new ver", newVerStr);
            json.put("status", message);
        } catch (JSONException e) {
        }

        // Logged even when building the JSON failed part way, with the fields added so far.
        Analytics.getInstance().log(AnalyticsEvent2.core_config_request,
                json.toString());
    }

    /**
     * Reverses the trip_ + time key format used by saveTrip and loadTrip: the text after the first
     * '_' is parsed, so trip_42 gives 42. Text after the '_' that is not a plain long makes
     * parseLong throw NumberFormatException.
     */
    public static long parseTripKeyTime(String tripKey) {
        Intrinsics.checkNotNullParameter(tripKey, "key");
        int index = StringUtils.indexOf(tripKey, "_", 0, false);
        String timeStr = tripKey.substring(index + 1);
        Intrinsics.checkNotNullExpressionValue(timeStr, "substring(...)");
        return Long.parseLong(timeStr);
    }

    /**
     * Holds the primary monitor for the whole scan so getCameras never sees a partly filled map.
     * The ids are copied into a LinkedHashSet, which drops duplicates and keeps their order; an id
     * already in the map gets its camera replaced.
     */
    public void addCameras(CameraFactory collector) throws InitializationException {
        synchronized (primary) {
            try {
                for (String cid : new LinkedHashSet<String>(collector.getAvailableCameraIds())) {
                    Logger.i("CameraRepository", "Added camera: " + cid);
                    ((LinkedHashMap) secondary).put(cid, collector.getCamera(cid));
                }
            } catch (CameraUnavailableException e) {
                // Cameras added before the failing id stay in the map.
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Returns a copy of the cameras made under the lock, so callers can iterate it while
     * addCameras runs.
     */
    public LinkedHashSet getCameras() {
        synchronized (primary) {
            return new LinkedHashSet<>(((LinkedHashMap) secondary).values());
        }
    }

    /**
     * Writes the entry as JSON to a temp file in the files directory, then renames it over
     * getInstallationFile(), so the file is replaced in one step instead of being rewritten in
     * place. The registration status is stored as its ordinal, which readInstallation maps back
     * through values(); the enum order must therefore stay fixed.
     */
    public void saveInstallation(PersistedInstallationEntry installationData) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("Fid", installationData.getFirebaseInstallationId());
            obj.put("Status", installationData.getRegistrationStatus().ordinal());
            obj.put("AuthToken", installationData.getAuthToken());
            obj.put("RefreshToken", installationData.getRefreshToken());
            obj.put("TokenCreationEpochInSecs", installationData.getTokenCreationEpochInSecs());
            obj.put("ExpiresInSecs", installationData.getExpiresInSecs());
            obj.put("FisError", installationData.getFisError());

            FirebaseApp holder = (FirebaseApp) secondary;
            LibraryFields.call(holder, "checkNotDeleted");
            File tmpFile = File.createTempFile("PersistedInstallation", "tmp",
                    holder.getApplicationContext().getFilesDir());

            try (FileOutputStream fos = new FileOutputStream(tmpFile)) {
                byte[] data = obj.toString().getBytes("UTF-8");
                fos.write(data);
            } catch (IOException e) {
                // A failed write deletes the temp file before the error reaches the outer catch.
                tmpFile.delete();
                throw e;
            }

            File ip = getInstallationFile();
            // A failed rename leaves the old file in place; this and every JSON or IO error is
            // swallowed, so the caller gets no sign that nothing was saved.
            if (!tmpFile.renameTo(ip)) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ignored) {
        }
    }

    /**
     * primary must be the Activity. The splash attributes are resolved into one shared TypedValue,
     * each call overwriting it; the animated icon drawable is loaded only when that attribute
     * resolves. The same TypedValue is then reused by applyPostSplashTheme.
     */
    public void applySplashTheme() {
        TypedValue ref = new TypedValue();
        Activity activity = (Activity) this.primary;
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, ref, true);

        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, ref, true)) {
            theme.getDrawable(ref.resourceId);
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, ref, true);
        applyPostSplashTheme(theme, ref);
    }

    /**
     * A null or empty list gives the key alone. Otherwise ';' plus the key is appended unless the
     * key has the form trip_ followed by digits and already occurs in the list: with list trip_1
     * and key trip_2 the result is trip_1;trip_2, while key trip_1 leaves trip_1. A key of any
     * other form is appended even when already present.
     */
    public static String addTripKey(String currentTripsList, String tripKey) {
        Intrinsics.checkNotNullParameter(tripKey, "tripKey");

        StringBuilder sb = new StringBuilder();
        if (currentTripsList == null || currentTripsList.length() == 0) {
            sb.append(tripKey);
            String x = sb.toString();
            Intrinsics.checkNotNullExpressionValue(x, "toString(...)");
            return x;
        }

        Pattern tripKeyPattern = Pattern.compile("trip_\\d*");
        Intrinsics.checkNotNullExpressionValue(tripKeyPattern, "compile(...)");

        boolean validKey = tripKeyPattern.matcher(tripKey).matches();
        if (!validKey || !StringUtils.contains(currentTripsList, tripKey)) {
            sb.append(currentTripsList + ";" + tripKey);
        } else {
            // The key is already listed; keep the list unchanged.
            sb.append(currentTripsList);
        }

        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * A config stored under "n_cr_cnf_k" wins. The file core_cnf.json is read only when nothing
     * usable is stored and the feature flag is on. A parse failure of the stored value sets primary
     * to null rather than keeping the previous config, unless the file replaces it. With no stored
     * value and the flag off, or no file text, primary is left as it was.
     */
    public synchronized void loadCoreConfig() {
        // In this layout secondary is the StorageManager and primary the cached ConfigResponse.
        ConfigResponse config = null;
        StorageManager storage = (StorageManager) secondary;
        String orig = storage.get("n_cr_cnf_k");
        if (orig != null) {
            try {
                Json parser = JsonConfig.json;
                // The nullable serializer lets a stored JSON null decode to a null config, which
                // then falls through to the asset file like a parse error.
                config = (ConfigResponse) parser.decodeFromString(
                        CommonUtils3.asNullableSerializer(ConfigResponse.Companion.serializer(TripConfig2.Companion.serializer())),
                        orig);
            } catch (Exception e) {
                e.printStackTrace();
            }
            primary = config;
        }
        if (config == null) {
            boolean flag = FeatureFlags3.isEnabled();
            if (flag) {
                String text = FileUtil.readAssetText(AppServices.appContext, "core_cnf.json");
                if (text != null) {
                    try {
                        Json parser = JsonConfig.json;
                        config = (ConfigResponse) parser.decodeFromString(
                                CommonUtils3.asNullableSerializer(ConfigResponse.Companion.serializer(TripConfig2.Companion.serializer())),
                                text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    primary = config;
                }
            }
        }
    }

    /**
     * Reads the whole installation file in 16 KiB chunks and parses it as JSON. A missing or
     * unreadable file or invalid JSON gives an empty object, so every field takes its default:
     * null id, tokens and error, ATTEMPT_MIGRATION status and zero times.
     */
    public PersistedInstallationEntry readInstallation() {
        JSONObject obj;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];

        try (FileInputStream input = new FileInputStream(getInstallationFile())) {
            while (true) {
                int read = input.read(buffer, 0, 16384);
                if (read < 0) {
                    break;
                }

                byteArrayOutputStream.write(buffer, 0, read);
            }

            String str = byteArrayOutputStream.toString();
            obj = new JSONObject(str);
        } catch (IOException | JSONException ignored) {
            obj = new JSONObject();
        }

        String fid = obj.optString("Fid", null);
        RegistrationStatus defaultStatus = RegistrationStatus.ATTEMPT_MIGRATION;
        // The status is stored as an enum ordinal; an ordinal outside RegistrationStatus.values()
        // makes the lookup below throw ArrayIndexOutOfBoundsException.
        int status = obj.optInt("Status", defaultStatus.ordinal());
        String authToken = obj.optString("AuthToken", null);
        String refreshToken = obj.optString("RefreshToken", null);
        long tokenCreationEpoch = obj.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = obj.optLong("ExpiresInSecs", 0L);
        String fisError = obj.optString("FisError", null);

        // The builder is first reset to defaults, then every field is overwritten from the file
        // values.
        PersistedInstallationEntry.Builder builder = PersistedInstallationEntry.builder();
        builder.setTokenCreationEpochInSecs(0L);
        builder.setRegistrationStatus(defaultStatus);
        builder.setExpiresInSecs(0L);
        builder.setFirebaseInstallationId(fid);
        builder.setRegistrationStatus(RegistrationStatus.values()[status]);
        builder.setAuthToken(authToken);
        builder.setRefreshToken(refreshToken);
        builder.setTokenCreationEpochInSecs(tokenCreationEpoch);
        builder.setExpiresInSecs(expiresInSecs);
        builder.setFisError(fisError);
        return builder.build();
    }

    /**
     * Sends the cached config version as the config_ver query parameter; a forced update or an
     * empty cache sends 0. With a cached header version of 7 and forceUpdate false, the query is
     * config_ver=7. The lock covers reading primary and building the request; the response goes to
     * a ResponseHandler holding this instance, the version sent, the putToStorage flag and the
     * listener.
     */
    public synchronized void fetchCoreConfig(boolean forceUpdate, boolean putToStorage, ItemListener listener) {
        int currentVer = 0;
        ConfigResponse cached;
        ApiClient2 request = AppServices.networkManager.getClient(RequestType2.JSON);

        GeofenceManager geofenceManager = new GeofenceManager(8);
        if (forceUpdate || (cached = (ConfigResponse) this.primary) == null) {
            currentVer = 0;
        } else {
            currentVer = cached.header.configVersion;
        }

        ResponseHandler handler = new ResponseHandler(this, currentVer, putToStorage, listener, 1);
        HashMap map = new HashMap();
        String currentVerStr = String.valueOf(currentVer);
        map.put("config_ver", currentVerStr);

        TypedHolder callback = new TypedHolder(14, handler);
        ApiClient.get(request, "/client/config/services/core", map, "CoreConfigApi", geofenceManager, callback);
    }

    /**
     * Uses the trip layout: primary is the StorageManager and secondary the Gson. The key matches
     * the one trimTripsList deletes; null is returned when nothing is stored for that time.
     */
    public TripSpeedLimitData loadTripSpeedLimit(long timeMs) {
        String key = "tr_s_l_d_p_" + timeMs;

        StorageManager storage = (StorageManager) primary;
        String json = storage.get(key);
        if (json != null) {
            Type type = new TripSpeedLimitTypeToken().getType();
            Gson gson = (Gson) secondary;
            TripSpeedLimitData result = (TripSpeedLimitData) gson.fromJson(json, type);
            return result;
        }

        return null;
    }

    // Drops the oldest trips, with their speed limit data, so that fewer than 30 remain.
    public void trimTripsList(String currentList) {
        // Keys are appended by addTripKey, so the front of the list holds the oldest trips.
        // Indices 0 to excess inclusive are removed: with 30 keys excess is 0 and one trip goes,
        // leaving 29; with 35 keys six go, again leaving 29. Fewer than 30 keys removes nothing.
        String[] tripKeys = splitTripKeys(currentList);
        int limit = 30;
        int excess = tripKeys.length - limit;
        if (excess >= 0) {
            int index = 0;
            while (true) {
                // The list is read again from storage on each pass, so the removal done by the
                // previous pass is seen; the keys to remove still come from the currentList
                // argument.
                StorageManager storage = (StorageManager) this.primary;
                String tripsList = storage.getString("trips_list", "");
                String trip = tripKeys[index];
                Intrinsics.checkNotNullParameter(trip, "tripKey");

                // A key followed by ';' is removed together with its separator; a key with none
                // after it, such as the last in the list, is removed bare.
                String entry = tripsList != null && StringUtils.contains(tripsList, trip.concat(";"))
                        ? trip.concat(";") : trip;

                storage.put("trips_list",
                        tripsList != null ? StringsKt.replace(tripsList, entry, "", false) : null, false);
                // Deletes the trip record and its speed limit record, whose key is rebuilt from
                // the time in the trip key.
                storage.remove(trip);
                storage.remove("tr_s_l_d_p_" + parseTripKeyTime(trip));

                if (index == excess) {
                    return;
                }
                ++index;
            }
        }
    }

    /**
     * Trip layout: primary is the StorageManager, secondary the Gson. Returns null when no record
     * is stored for that time.
     */
    public BaseTripData loadTrip(long timeMs) {
        BaseTripData obj;
        String key = "trip_" + timeMs;

        StorageManager storage = (StorageManager) primary;
        String value = storage.get(key);
        if (value != null) {
            Gson gson = (Gson) secondary;
            obj = gson.fromJson(value, BaseTripData.class);
            // A stored JSON null makes Gson return null, which this check turns into an exception.
            Intrinsics.checkNotNull(obj);

            // Records that have a role but no vehicle type are migrated: the type is derived from
            // the role and the record is saved back. A role of other keeps OTHER_VEHICLE,
            // trip_captured maps to NONE, and a role outside these cases throws
            // NoWhenBranchMatchedException.
            if (obj.getType() == null && obj.getRole() != null) {
                VehicleType type;
                TripRole role = obj.getRole();
                type = VehicleType.OTHER_VEHICLE;

                if (role != null) {
                    switch (role) {
                        case driver:
                            type = VehicleType.DRIVER;
                            break;
                        case passenger:
                            type = VehicleType.PASSENGER;
                            break;
                        case other:
                            break;
                        case bus:
                            type = VehicleType.BUS;
                            break;
                        case train:
                            type = VehicleType.TRAIN;
                            break;
                        case taxi:
                            type = VehicleType.TAXI;
                            break;
                        case airplane:
                            type = VehicleType.AIRPLANE;
                            break;
                        case bicycle:
                            type = VehicleType.BICYCLE;
                            break;
                        case scooter:
                            type = VehicleType.KICK_SCOOTER;
                            break;
                        case motorbike:
                            type = VehicleType.MOTOR_BIKE;
                            break;
                        case trip_captured:
                            type = VehicleType.NONE;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

                obj.setType(type);
                // Saved with asBackground true, so the record is rewritten without adding to
                // trips_list; saveTrip still trims the list and sends its broadcast, so loading an
                // old trip can remove the oldest ones.
                saveTrip(obj, true);
            }
            return obj;
        }
        return null;
    }

    /**
     * Serializes saves on this instance's monitor so trimming, updating trips_list and writing the
     * record are not interleaved with another save.
     */
    public void saveTrip(BaseTripData trip, boolean asBackground) {
        Intrinsics.checkNotNullParameter(trip, "trip");

        Object lock = this;
        synchronized (lock) {
            StorageManager storage = (StorageManager) this.primary;

            String currentList = storage.getString("trips_list", "");
            // Trims before adding, so a list of 30 keys is cut to 29 and then returns to 30 with
            // the new key.
            trimTripsList(currentList);

            String tripKey = "trip_" + trip.getTripDetectionTime();
            Gson gson = (Gson) secondary;
            String tripJson = gson.toJson(trip);

            // A background save writes the record without listing its key, so a trip not already
            // in trips_list is never reached by trimTripsList.
            if (!asBackground) {
                storage = (StorageManager) this.primary;

                currentList = storage.getString("trips_list", "");
                String updatedList = addTripKey(currentList, tripKey);

                storage = (StorageManager) this.primary;
                storage.put("trips_list", updatedList, false);
            }

            storage = (StorageManager) this.primary;
            // The record is written on every path, overwriting any earlier record for the same
            // detection time.
            storage.put(tripKey, tripJson, true);

            // Sent after every save, background or not, while the monitor is still held.
            Intent broadcast = new Intent("in_not_trip_d_ch");

            AppServices appServices = AppServices.INSTANCE;
            Context appCtx = AppServices.getAppContext();

            LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(appCtx);
            broadcaster.sendBroadcast(broadcast);
        }
    }

    /**
     * Replaces whatever secondary held with the given handler, then registers a PreDrawCallback
     * built with this instance and the activity's content view; the view tree calls it before each
     * draw while it stays registered.
     */
    public void setupPreDrawListener(MultiModeHandler handler) {
        this.secondary = handler;

        Activity activity = (Activity) this.primary;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new PreDrawCallback(this, content, 0));
    }

    /**
     * Switches the activity to the post-splash theme only when the attribute resolves to a
     * non-zero resource id; otherwise the current theme stays.
     */
    public void applyPostSplashTheme(Resources.Theme theme, TypedValue ref) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, ref, true)) {
            int resId = ref.resourceId;
            if (resId != 0) {
                Activity activity = (Activity) this.primary;

                activity.setTheme(resId);
            }
        }
    }

    /**
     * The decoded reference is closed in finally on every path, including when building the
     * drawable throws. The image is tagged with its rotation angle and EXIF orientation.
     */
    public CloseableStaticBitmap createDrawable(EncodedImage source, ImageDecodeOptions options) {
        Bitmap.Config config = options.bitmapConfig;
        BitmapDecoder decoder = (BitmapDecoder) this.primary;
        // primary must be the BitmapDecoder; the bitmap config comes from the decode options.
        CloseableReference bitmapRef = decoder.decode(source, config);

        try {
            // The result is always marked full quality and not rounded, whatever the source.
            QualityInfo imageOrigin = ImmutableQualityInfo.FULL_QUALITY;
            int rotationAngle = source.getRotationAngle();
            int exifOrientation = source.getExifOrientation();
            CloseableStaticBitmap imageDrawable = CloseableStaticBitmap.of(bitmapRef, imageOrigin, rotationAngle, exifOrientation);
            Boolean isRounded = Boolean.FALSE;
            imageDrawable.putExtra("is_rounded", isRounded);

            return imageDrawable;
        } finally {
            CloseableReference.closeSafely(bitmapRef);
        }
    }

    /**
     * Builds one assignment per entry in the rollout metadata array, all sharing the descriptor
     * timestamp. Each entry's value is looked up first in the primary cache, then in the secondary
     * cache, then defaults to an empty string. A JSONException from reading an entry's rolloutId,
     * variantId or affected keys aborts the whole parse with FirebaseRemoteConfigClientException.
     */
    public RolloutAssignments parseRolloutsState(
            Descriptor descriptor) throws FirebaseRemoteConfigClientException {
        JSONArray activeRolloutsMetadata = descriptor.rolloutMetadata;
        long timestamp = descriptor.timestamp;

        HashSet rolloutAssignments = new HashSet();
        for (int i = 0; i < activeRolloutsMetadata.length(); i++) {
            try {
                JSONObject activeRolloutMetadata = activeRolloutsMetadata.getJSONObject(i);
                String rolloutId = activeRolloutMetadata.getString("rolloutId");
                JSONArray affectedRcKeys = activeRolloutMetadata.getJSONArray(
                        "affectedParameterKeys");
                if (affectedRcKeys.length() > 1) {
                    Log.w(
                            "FirebaseRemoteConfig",
                            String.format(
                                    "Rollout has multiple affected parameter keys."
                                            + "Only the first key will be included in RolloutsState. rolloutId: %s,"
                                            + " affectedParameterKeys: %s",
                                    rolloutId, affectedRcKeys));
                }
                // Only the first affected key is used; an empty array gives the empty key.
                String affectedKey = affectedRcKeys.optString(0, "");

                // Both caches are read again from storage for every entry.
                final Descriptor active = Descriptor.of(((ConfigStorageCache) primary).readFromStorage());
                String existingParamValue = null;
                if (active != null) {
                    try {
                        existingParamValue = active.configs.getString(affectedKey);
                    } catch (JSONException ignored) {
                    }
                }

                if (existingParamValue == null) {
                    // Fall back to the value from the second cache, or an empty string.
                    final Descriptor fallback = Descriptor.of(((ConfigStorageCache) secondary).readFromStorage());
                    if (fallback != null) {
                        try {
                            existingParamValue = fallback.configs.getString(
                                    affectedKey);
                        } catch (JSONException ignored) {
                        }
                    }
                    existingParamValue = (existingParamValue != null ? existingParamValue : "");
                }

                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = activeRolloutMetadata.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (affectedKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = affectedKey;
                builder.parameterValue = existingParamValue;
                builder.timestamp = timestamp;
                builder.setFlags |= 1;
                rolloutAssignments.add(builder.build());
            } catch (JSONException exc) {
                String message = "Exception parsing rollouts metadata to create RolloutsState.";
                throw new FirebaseRemoteConfigClientException(
                        message,
                        exc
                );
            }
        }

        RolloutAssignments result = new RolloutAssignments(rolloutAssignments);
        return result;
    }

    /**
     * Expects the layout from acquireCrossProcessLock. The lock is released before its channel is
     * closed; an IOException from either call is only logged.
     */
    public void releaseCrossProcessLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Builds the path once under the instance lock and caches it in primary. The file name embeds
     * the key from getPersistenceKey.
     */
    public File getInstallationFile() {
        if ((File) primary == null) {
            synchronized (this) {
                // The unsynchronized first check skips the lock once the path is cached; this
                // second check stops two threads that both saw null from each building it.
                if ((File) primary == null) {
                    FirebaseApp holder = (FirebaseApp) secondary;
                    LibraryFields.call(holder, "checkNotDeleted");
                    File dir = holder.getApplicationContext().getFilesDir();
                    String fileName = "PersistedInstallation." + ((FirebaseApp) secondary).getPersistenceKey() + ".json";
                    primary = new File(dir, fileName);
                }
            }
        }
        return (File) primary;
    }

    /**
     * A null image gives null and leaves the pending request in place. Otherwise secondary must
     * hold the pending TransformedRegion, or checkState throws IllegalStateException. The image is
     * tagged with the request id mapped to its first size, and secondary is cleared, so each
     * request tags one image; a second image before a new request fails the check.
     */
    public SettableImageProxy wrapImageProxy(ImageProxy image) {
        if (image == null) {
            return null;
        }

        Preconditions.checkState((TransformedRegion) secondary != null, "Pending request should not be null");
        TransformedRegion request = (TransformedRegion) secondary;
        // A request with an empty sizes list makes get(0) throw.
        Pair pair = new Pair<>(request.id, request.sizes.get(0));

        CaptureTagHolder emptyTags = CaptureTagHolder.b;

        ArrayMap arrayMap = new ArrayMap<>();
        arrayMap.put((String) pair.first, pair.second);

        CaptureTagHolder tags = new CaptureTagHolder(arrayMap);
        this.secondary = null;
        // The reported size is the image's own width and height, and the timestamp is copied from
        // its image info.
        Size physicalSize = new Size(image.getWidth(), image.getHeight());

        return new SettableImageProxy(
                image,
                physicalSize,
                new CameraCaptureResultImageInfo(new VirtualCameraCaptureResult(tags, image.getImageInfo().getTimestamp()))
        );
    }

    /**
     * Looks up by a PrefixKey built from the bytes and never returns null: an absent key gives an
     * immutable empty list, while a present one returns the stored list itself.
     */
    public List lookupByBytes(byte[] bs) {
        PrefixKey key = new PrefixKey(bs);
        ConcurrentMap map = (ConcurrentMap) this.primary;
        List list = (List) map.get(key);

        if (list == null) {
            return Collections.emptyList();
        }

        return list;
    }

    //////////////////////////////
    // interface impl's:

    @Override
    public CloseableImage decode(EncodedImage source, int length, QualityInfo quality, ImageDecodeOptions options) {
        ImageFormat format = source.getImageFormat();
        // Detect the format from the stream when it is not known yet.
        if (format == null || format == ImageFormat.UNKNOWN) {
            InputStream stream = source.getInputStream();
            if (stream != null) {
                ImageFormat detected;
                try {
                    detected = ImageFormatChecker.getImageFormat(stream);
                } catch (IOException e) {
                    Throwables.propagate(e);
                    // propagate always throws
                    throw null;
                }
                // The detected format is stored on the source so the delegate decoder sees it.
                source.setImageFormat(detected);
            }
        }
        // secondary is the ImageDecoder that does the decoding; a format that is already known is
        // passed through without reading the stream.
        return ((ImageDecoder) secondary).decode(source, length, quality, options);
    }

    @Override
    public void close() {
        // This layout wraps another ImageReaderProxy in primary; close, c, e, getSurface, j, n and
        // clearOnImageAvailableListener forward to it directly, while i and o pass their images
        // through wrapImageProxy.
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        reader.close();
    }

    @Override
    public Object resolve(String key) {
        String resolved = null;

        // Returns null unless a context is present and the user is unlocked (not direct boot). A
        // SecurityException on the first read is retried once with the binder calling identity
        // cleared, and the identity is restored in finally. IllegalStateException,
        // SecurityException and NullPointerException are logged and give null.
        Context context = (Context) this.primary;
        if (context != null && !zzhb.zza(context)) {
            RuntimeException re;

            try {
                CameraMetadataHolder holder = new CameraMetadataHolder(25, false);
                holder.payload = this;
                holder.extra = key;
                Object fetched;

                try {
                    fetched = holder.getGservicesValue();
                } catch (SecurityException se) {
                    long token = Binder.clearCallingIdentity();
                    try {
                        fetched = holder.getGservicesValue();
                    } finally {
                        Binder.restoreCallingIdentity(token);
                    }
                }

                // A fetched value of a type other than String throws ClassCastException, which is
                // not among the caught exceptions.
                return (String) fetched;
            } catch (IllegalStateException illegalState) {
                re = illegalState;
            } catch (SecurityException se) {
                re = se;
            } catch (NullPointerException npe) {
                re = npe;
            }
            Log.e("GservicesLoader", "Unable to read GServices for: " + key, re);
        }

        return resolved;
    }

    @Override
    public Object then(Task task) {
        // primary is the Rpc client and secondary the request bundle sent again on success.
        Rpc client = (Rpc) this.primary;
        // The stored request is sent again only when the task succeeded and the result bundle has
        // the "google.messenger" key. Any other outcome returns the original task.
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                Bundle request = (Bundle) secondary;
                task = client.send(request).onSuccessTask(
                        TaskExecutor.MAIN_THREAD,
                        GeoTripManager.SHARED_5
                );
            }
        }
        return task;
    }

    @Override
    public int c() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        return reader.c();
    }

    @Override
    public int e() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        return reader.e();
    }

    @Override
    public Surface getSurface() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        return reader.getSurface();
    }

    @Override
    public ImageProxy i() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        // Each acquired image consumes the pending request in secondary; a null from the reader is
        // returned as null without touching it.
        return wrapImageProxy(reader.i());
    }

    @Override
    public int j() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        return reader.j();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        reader.clearOnImageAvailableListener();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        // The caller's listener is wrapped together with this instance before it is registered on
        // the underlying reader, so notifications arrive through the wrapper instead of directly.
        MultiCallback2 callback = new MultiCallback2(this, 22, listener);
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        reader.setOnImageAvailableListener(callback, executor);
    }

    @Override
    public int n() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        return reader.n();
    }

    @Override
    public ImageProxy o() {
        ImageReaderProxy reader = (ImageReaderProxy) this.primary;
        // Same wrapping as i: the image is tagged from the pending request, which is then cleared.
        return wrapImageProxy(reader.o());
    }

    @Override
    public void onImageCaptureDone(Object acquiredImage) {
        // The image value is not read; secondary holds the state passed to unlockFlashMode, the
        // same call onCaptureFailed ends with, so success and failure both reach it.
        Void result = (Void) acquiredImage;
        Object state = this.secondary;
        ImageCaptureBridge.unlockFlashMode(state);
    }

    @Override
    public void onCaptureFailed(Throwable error) {
        // A failure after the capture callback has completed is ignored, including the flash
        // unlock at the end.
        boolean completed = ((CompletionCallback2) ((CaptureSetting) this.primary).callback).completed;
        if (completed) {
            return;
        }

        // An ImageCaptureException is forwarded as it is; any other error is wrapped with
        // ERROR_CAPTURE_FAILED and kept as its cause. Both branches must run on the main thread,
        // since checkMainThread throws otherwise.
        boolean imageCaptureException = error instanceof ImageCaptureException;
        ImageCaptureException ee;
        Object state = this.secondary;
        if (imageCaptureException) {
            ImagePipeline req = ImageCaptureBridge.getImagePipeline(state);
            ee = (ImageCaptureException) error;
            Threads.checkMainThread();
            ImageCaptureBridge.sendCaptureError(LibraryFields.get(req, "mCaptureNode"), ee);
        } else {
            ImagePipeline req = ImageCaptureBridge.getImagePipeline(state);
            ee = new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to submit capture request", error);
            Threads.checkMainThread();
            ImageCaptureBridge.sendCaptureError(LibraryFields.get(req, "mCaptureNode"), ee);
        }

        ImageCaptureBridge.unlockFlashMode(state);
    }

    @Override
    public CarAnimationHeaderBinding setTransform(zzap definition) {
        // secondary is the key and primary the object it is defined on; the same object is
        // returned, so calls can be chained.
        String key = (String) this.secondary;
        CarAnimationHeaderBinding obj = (CarAnimationHeaderBinding) this.primary;
        obj.define(key, definition);
        return obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // A fresh copy of the stored initial padding is passed on each call, so the listener can
        // change it without altering the values kept in secondary for later calls.
        RelativePadding padding = new RelativePadding(0, 0, 0, 0);
        RelativePadding initialPadding = (RelativePadding) this.secondary;
        padding.start = initialPadding.start;
        padding.top = initialPadding.top;
        padding.end = initialPadding.end;
        padding.bottom = initialPadding.bottom;

        InsetsListener listener = (InsetsListener) this.primary;
        return listener.onApplyWindowInsets(view, insets, padding);
    }

    /////////////////

    public TripConfig2 getConfig() {
        // primary must hold a ConfigResponse, as set by loadCoreConfig; when none was loaded this
        // throws NullPointerException.
        ConfigResponse cr = (ConfigResponse) this.primary;
        TripConfig2 cnf = (TripConfig2) cr.config;
        return cnf;
    }
}
