/*
 * Gathers many unrelated single-method callbacks into one class whose behaviour, in most methods,
 * is picked by the kind number fixed at construction. The callbacks cover providing a camera
 * surface, reading app and device facts from a Context, building Firebase components, task
 * continuations, capture-result checks and value mapping. The static handleRequest parses an
 * enrollment server response by request type and stores it; for vehicles it also gets or creates
 * per-vehicle service and recall record holders in ServiceLocator caches and refreshes each one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import com.privilia.bestdriver.data.model.DiscountsData;
import com.privilia.bestdriver.data.model.EnrollmentData;
import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.bestdriver.data.model.VehicleRecallItem;
import com.privilia.bestdriver.data.model.VehicleServiceData;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import java.nio.charset.Charset;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance only makes sense for the method matching its kind; a kind meant for another method
 * silently takes that method's default branch, e.g. new MultiTaskHandler2(14).apply(x) treats x as
 * a CrashlyticsReport.
 */
public final class MultiTaskHandler2 implements ValueMapper, ContextValueExtractor, SurfaceRequestHandler, ReportTransformer, ChainedTask, InstanceFactory, TaskContinuation {
    /**
     * Kinds with their own branch are 0, 2 to 5, 9 to 14, 16 to 18, 20, 22 and 24 to 28; any other
     * value reaches each switch's default.
     */
    public final int kind;

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceListener) {
        // Backs the request with a SurfaceTexture sized to the requested resolution and detached
        // from any GL context; SurfaceReleaser is handed the surface and texture, and
        // directExecutor runs that callback on the thread that reports the result.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceListener.getResolution().getWidth(), surfaceListener.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        surfaceListener.provideSurface(surface, CameraXExecutors.directExecutor(), new SurfaceReleaser(surface, 0, surfaceTexture));
    }

    public MultiTaskHandler2(int i) {
        this.kind = i;
    }

    /**
     * Kind 16 gives the target SDK, 17 the minimum SDK, 18 a device type and any other kind the
     * installer package name, each as a string, with "" when the data is missing.
     */
    public String getInstallSource(Context context) {
        int sdkInt;
        switch (this.kind) {
            case 16:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 17:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 18:
                sdkInt = Build.VERSION.SDK_INT;
                // Features are tested in order tv, watch, auto, embedded and the first match wins;
                // embedded counts only on API 26 or later, and a device with none of them gives
                // "". E.g. a device with only the automotive feature gives "auto".
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
            default:
                // getInstallerPackageName returns null when no installer is recorded, giving "";
                // spaces and slashes become underscores, so "a b/c" becomes "a_b_c".
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
        }
    }

    @Override
    public Object create(ComponentContainer httpRequest) {
        switch (this.kind) {
            case 0:
                return new AbtRegistrar().getComponents().get(0).getFactory().create(httpRequest);
            case 9:
                // Lazily creates the shared holder instance
                TypedHolder holder = TypedHolder.sInstance;
                if (holder == null) {
                    // The second read inside the class lock stops two threads that both saw null
                    // from each creating a holder.
                    synchronized (TypedHolder.class) {
                        holder = TypedHolder.sInstance;
                        if (holder == null) {
                            holder = new TypedHolder(0);
                            TypedHolder.sInstance = holder;
                        }
                    }
                }
                return DefaultUserAgentPublisher.component().getFactory().create(httpRequest);
            case 10:
                // Kinds 10 to 13 take the executor registrar's components at indexes 0 to 3; the
                // first three results are cast to ScheduledExecutorService, which throws if a
                // factory returns another type.
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(0).getFactory().create(httpRequest);
            case 11:
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(1).getFactory().create(httpRequest);
            case 12:
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(2).getFactory().create(httpRequest);
            case 13:
                return new ExecutorsRegistrar().getComponents().get(3).getFactory().create(httpRequest);
            case 20:
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(httpRequest);
            case 22:
                return new FirebasePerfRegistrar().getComponents().get(0).getFactory().create(httpRequest);
            case 24:
                // Kinds 24 to 28 take session components at indexes 5, 4, 3, 2 and 0; the default
                // takes index 1.
                return new FirebaseSessionsRegistrar().getComponents().get(5).getFactory().create(httpRequest);
            case 25:
                return new FirebaseSessionsRegistrar().getComponents().get(4).getFactory().create(httpRequest);
            case 26:
                return new FirebaseSessionsRegistrar().getComponents().get(3).getFactory().create(httpRequest);
            case 27:
                return new FirebaseSessionsRegistrar().getComponents().get(2).getFactory().create(httpRequest);
            case 28:
                return new FirebaseSessionsRegistrar().getComponents().get(0).getFactory().create(httpRequest);
            default:
                return new FirebaseSessionsRegistrar().getComponents().get(1).getFactory().create(httpRequest);
        }
    }

    @Override
    public Task then(Object obj) {
        SlotEntry slotEntry = (SlotEntry) obj;
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 14:
                return 403;
            default:
                return -1;
        }
    }

    /**
     * The second argument to CaptureResultChecks.isConverged is false for kind 3 and true for all
     * other kinds.
     */
    public boolean checkCaptureResult(TotalCaptureResult totalCaptureResult) {
        switch (this.kind) {
            case 3:
                return CaptureResultChecks.isConverged(totalCaptureResult, false);
            default:
                return CaptureResultChecks.isConverged(totalCaptureResult, true);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                // Kind 2 accepts only a Void, which can only be null, and yields TRUE.
                Void ignored = (Void) obj;
                return Boolean.TRUE;
            case 4:
                // Kind 4 yields TRUE when any list element equals Boolean.TRUE, e.g. [false, true]
                // gives TRUE and an empty list FALSE.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            case 5:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                int i = CaptureSettings.mode;
                // Kind 5 yields FALSE for any capture result.
                return Boolean.FALSE;
            default:
                // Other kinds serialise a CrashlyticsReport to JSON text and return its UTF-8
                // bytes.
                return new CrashlyticsReportJsonTransform().reportToJson((CrashlyticsReport) obj).getBytes(Charset.forName("UTF-8"));
        }
    }

    // Parses the response for the given request type and stores it; returns whether it was stored.
    public static boolean handleRequest(Object obj, EnrollmentRequestType request) {
        boolean handled = true;
        switch (request) {
            case ENROLLMENT_DATA_REQUEST_TYPE:
                // Enrollment data are stored only when the response parses to a non-empty list; a
                // null response or a null or empty parse result gives false.
                JsonListParser enrollmentParser = new JsonListParser(1, EnrollmentData.class);
                if (obj != null) {
                    // A non-null obj must be a String; any other type throws ClassCastException.
                    List<EnrollmentData> enrollments = enrollmentParser.parseList((String) obj);
                    if (enrollments != null && !enrollments.isEmpty()) {
                        // The parser is passed along with the list, and store's result becomes the
                        // return value.
                        return ServiceLocator.getStorage().store(enrollments, enrollmentParser);
                    }
                }
                return false;
            case ENROLLMENT_DRIVERS_REQUEST_TYPE:
                if (obj != null) {
                    try {
                        // Invalid JSON or a missing "data" key falls through to false; the
                        // JSONException is caught and not rethrown.
                        JSONObject json = new JSONObject((String) obj);
                        if (json.has("data")) {
                            ((StorageManager) AppContainer.getInstance().storage).putString("p_en_dr__j", json.getString("data"), true);
                            return handled;
                        }
                    } catch (JSONException e) {
                        e.fillInStackTrace();
                    }
                }
                return false;
            case ENROLLMENT_VEHICLES_REQUEST_TYPE:
                // Vehicles are stored first; per-vehicle records are refreshed only if that store
                // succeeds, and its result is returned either way.
                JsonListParser vehicleParser = new JsonListParser(0, VehicleData.class);
                if (obj != null) {
                    List<VehicleData> vehicles = vehicleParser.parseList((String) obj);
                    if (vehicles != null && !vehicles.isEmpty()) {
                        boolean stored = ServiceLocator.getStorage().store(vehicles, vehicleParser);
                        if (stored) {
                            for (VehicleData vehicleData : vehicles) {
                                // Null list entries are skipped.
                                if (vehicleData != null) {
                                    ServiceLocator locator = ServiceLocator.INSTANCE;
                                    String vehicleId = vehicleData.getId();
                                    BaseDataProcessor serviceRecords;
                                    // Get-or-create runs under the ServiceLocator lock so two
                                    // threads cannot both build a holder for one vehicle id;
                                    // refresh then runs outside that lock.
                                    synchronized (locator) {
                                        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
                                        LinkedHashMap serviceCache = ServiceLocator.INSTANCE.getClientCache();
                                        // A holder is built only for an id not yet cached, with a
                                        // VehicleServiceData parser and a MasterKey made from the
                                        // id; later responses reuse it.
                                        if (serviceCache.get(vehicleId) == null) {
                                            JsonListParser serviceParser = new JsonListParser(0, VehicleServiceData.class);
                                            MasterKey masterKey = new MasterKey(vehicleId);
                                            FactoryRegistry serviceRegistry = new FactoryRegistry(17, serviceParser, masterKey, false);
                                            LocalStorage storage = ServiceLocator.getStorage();
                                            StorageManager storageManager = ServiceLocator.getPreferenceStore();
                                            DataSyncDispatcher dispatcher = ServiceLocator.getDataSyncDispatcher();
                                            Intrinsics.checkNotNullParameter(storage, "storage");
                                            Intrinsics.checkNotNullParameter(dispatcher, "dataSyncDispatcher");
                                            serviceCache.put(vehicleId, new VehicleServiceRecordType(vehicleId, storage, storageManager, serviceRegistry, dispatcher));
                                        }
                                        // Reading back after the put treats new and existing
                                        // holders alike; checkNotNull throws if the entry is
                                        // absent.
                                        Object serviceEntry = serviceCache.get(vehicleId);
                                        Intrinsics.checkNotNull(serviceEntry);
                                        serviceRecords = (VehicleServiceRecordType) serviceEntry;
                                    }
                                    // Locking on the holder keeps refreshes of one vehicle's
                                    // records from overlapping.
                                    synchronized (serviceRecords) {
                                        serviceRecords.refresh();
                                    }
                                    String recallVehicleId = vehicleData.getId();
                                    BaseDataProcessor recallRecords;
                                    // Same get-or-create for recall items, in the listener map,
                                    // keyed through a VehicleRecallKey holding the vehicle id.
                                    synchronized (locator) {
                                        Intrinsics.checkNotNullParameter(recallVehicleId, "vehicleId");
                                        LinkedHashMap recallCache = ServiceLocator.INSTANCE.getListenerMap();
                                        if (recallCache.get(recallVehicleId) == null) {
                                            JsonListParser recallParser = new JsonListParser(0, VehicleRecallItem.class);
                                            VehicleRecallKey recallKey = new VehicleRecallKey();
                                            recallKey.vehicleId = recallVehicleId;
                                            FactoryRegistry recallRegistry = new FactoryRegistry(17, recallParser, recallKey, false);
                                            LocalStorage storage = ServiceLocator.getStorage();
                                            StorageManager storageManager = ServiceLocator.getPreferenceStore();
                                            DataSyncDispatcher dispatcher = ServiceLocator.getDataSyncDispatcher();
                                            Intrinsics.checkNotNullParameter(storage, "storage");
                                            Intrinsics.checkNotNullParameter(dispatcher, "dataSyncDispatcher");
                                            recallCache.put(recallVehicleId, new VehicleRecallRecordType(recallVehicleId, storage, storageManager, recallRegistry, dispatcher));
                                        }
                                        Object recallEntry = recallCache.get(recallVehicleId);
                                        Intrinsics.checkNotNull(recallEntry);
                                        recallRecords = (VehicleRecallRecordType) recallEntry;
                                    }
                                    synchronized (recallRecords) {
                                        recallRecords.refresh();
                                    }
                                }
                            }
                        }
                        return stored;
                    }
                }
                return false;
            case ENROLLMENT_DISCOUNTS_REQUEST_TYPE:
                // Discounts take the same path as enrollment data: a non-empty parsed list is
                // stored, anything else gives false.
                JsonListParser discountsParser = new JsonListParser(1, DiscountsData.class);
                if (obj != null) {
                    List<DiscountsData> discounts = discountsParser.parseList((String) obj);
                    if (discounts != null && !discounts.isEmpty()) {
                        return ServiceLocator.getStorage().store(discounts, discountsParser);
                    }
                }
                return false;
            // Any other request type is left unhandled and returns false.
            default:
                return false;
        }
    }
}
