/*
 * Combines many unrelated callbacks in one class whose behaviour depends on which constructor
 * built it. Each constructor sets the type tag and stores one object of a matching kind in
 * delegate, and each interface method casts delegate to the kind it expects, so calling a method
 * on an instance whose delegate holds another kind fails with ClassCastException. A few methods
 * also branch on type. Alongside this, parseResponse picks a Google or OSRM parser by the routing
 * provider in delegate, and both parsers turn the route's encoded polyline into DrvLocation points
 * through decodePolyline.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.view.OnApplyWindowInsetsListener;

import androidx.appcompat.view.menu.MenuBuilder;
import kotlin.time.Duration;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

import androidx.camera.core.Logger;

import androidx.core.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.ContentInfo;
import androidx.core.view.ContentInfoCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarBridge;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.CameraState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase;

import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.main_activity.MainActivity;
import com.privilia.views.DefaultActionBar;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.google.android.material.appbar.AppBarLayoutBridge;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.internal.KeyTypeManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import kotlin.text.Charsets;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharedHelper
        implements MenuBuilder.Callback, OnApplyWindowInsetsListener, FutureCallback, ContentInfoBuilder, HttpResponseCallback,
        EnginePolicy, ResponseHandler2, ImageLoader, DialogActions, Finisher,
        CancelableRequest, ValueProvider, RemoteConfigSource {

    public static SharedHelper sharedInstance;

    /**
     * Used by the no-argument constructor when the reflective lookup of the descriptor-based
     * factory throws.
     */
    public static final MessageInfoFactory2 FALLBACK_FACTORY = new MessageInfoFactory2(1);

    /**
     * Role tag set by the constructor. Only onMenuItemSelected, onResult and onMenuModeChange read
     * it to choose a branch; the other methods ignore it.
     */
    public final int type;

    /**
     * Role-specific collaborator, such as a Bundle, SharedPreferences, camera wrapper, key manager
     * or listener. Most methods cast it without a type check. cancelRequest, pauseRequest,
     * stopRequest and the onResult branches treat null as nothing to do, and getApiKeyHolder
     * treats null as not yet created.
     */
    public Object delegate;
    /** The dialog that DispatchTask5 task 21 shows a crash report entry in (a DialogHolder), if any. */
    public Object target;

    public SharedHelper(int i) {
        this.type = i;
    }

    public SharedHelper(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * Type 24 reads the app's manifest meta-data for the firebase_sessions getters below. Any
     * other type opens a SharedPreferences file instead. A missing package escapes as the checked
     * NameNotFoundException through sneakyThrow.
     */
    public SharedHelper(Context context, int i) {
        try {
            this.type = i;
            switch (i) {
                case 24:
                    Intrinsics.checkNotNullParameter(context, "context");
                    Bundle bundle;
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    // 128 is PackageManager.GET_META_DATA; without it metaData would come back
                    // null.
                    bundle = packageManager.getApplicationInfo(packageName, 128).metaData;
                    // An app with no meta-data gets the empty Bundle, so the getters find the key
                    // absent and return null instead of failing on a null delegate.
                    if (bundle == null) bundle = Bundle.EMPTY;
                    this.delegate = bundle;
                    return;
                default:
                    // Mode 0 is Context.MODE_PRIVATE.
                    this.delegate = context.getSharedPreferences("drv_unencrypted_sp", 0);
                    return;
            }
        } catch (Throwable throwable$iv) {
            throw sneakyThrow(throwable$iv);
        }
    }

    public SharedHelper(ConstraintLayout constraintLayout, DefaultActionBar defaultActionBar) {
        this.type = 21;
        this.delegate = defaultActionBar;
    }

    public SharedHelper(KeyTypeManager jVar, Class cls) {
        this.type = 23;
        // Void.class is accepted even when supportedPrimitives does not list it. Any other
        // unsupported class aborts construction with IllegalArgumentException.
        if (!jVar.supportedPrimitives().contains(cls) && !Void.class.equals(cls)) {
            throw new IllegalArgumentException(
                    "Given internalKeyMananger " + jVar.toString() + " does not support primitive class " + cls.getName());
        }
        this.delegate = jVar;
    }

    public SharedHelper(WorkDatabase workDatabase) {
        this.type = 22;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    public SharedHelper(CameraDevice cameraDevice, Handler handler) {
        this.type = 9;
        // On API 28 and above the newer wrapper is used, and a null device is rejected
        // immediately. Older versions wrap the device together with the given handler.
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new Camera2DeviceApi28Impl(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.delegate = new Camera2DeviceCompatImpl(cameraDevice, new CameraHandlerHolder(handler));
        }
    }

    public SharedHelper(TextView textView) {
        this.type = 17;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.delegate = new EmojiTextViewHelperWrapper(textView);
    }

    /**
     * Type 1 builds a composite message-info factory: the proto factory first, then either the
     * descriptor-based factory or FALLBACK_FACTORY.
     */
    public SharedHelper() {
        this.type = 1;
        MessageFactory messageFactory;
        try {
            // The class is looked up by name through reflection, so construction still succeeds
            // when it is absent. Any failure, from a missing class to an exception inside
            // getInstance, falls through to the fallback.
            messageFactory = (MessageFactory)
                    Class.forName(
                                    "androidx" + ".datastore.preferences.protobuf" + ".DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance")
                            .invoke(null);
        } catch (Exception e9) {
            messageFactory = FALLBACK_FACTORY;
        }
        CompositeMessageFactory o = new CompositeMessageFactory();
        o.factories =
                new MessageFactory[] {
                        MessageInfoFactory2.PROTO_FACTORY, messageFactory
                };
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        this.delegate = o;
    }

    /**
     * Type 12 wraps a platform ContentInfo.Builder. build and the three setters below cast
     * delegate to that builder.
     */
    public SharedHelper(ClipData clipData, int i) {
        this.type = 12;
        this.delegate = ApiHelper.createContentInfoBuilder(clipData, i);
    }

    private void ignoreMenu(MenuBuilder rVar) { }

    /**
     * Reads routes[0]: the points of its overview_polyline, plus distance.value and duration.value
     * from legs[0], taken as int and long. Returns null after logging when any piece is missing or
     * malformed.
     */
    public static RouteResult parseGoogleRoute(String str) {
        try {
            RouteResult eVar = new RouteResult();
            JSONObject jSONObject = new JSONObject(str).getJSONArray("routes").getJSONObject(0);
            JSONObject jSONObject2 = jSONObject.getJSONObject("overview_polyline");
            JSONObject jSONObject3 = jSONObject.getJSONArray("legs").getJSONObject(0);
            JSONObject jSONObject4 = jSONObject3.getJSONObject("distance");
            JSONObject jSONObject5 = jSONObject3.getJSONObject("duration");
            String string = jSONObject2.getString("points");
            eVar.distance = jSONObject4.getInt("value");
            eVar.duration = jSONObject5.getLong("value");
            Intrinsics.checkNotNull(string);
            eVar.points = decodePolyline(string);
            return eVar;
        } catch (JSONException e9) {
            Analytics analytics =
                    ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics();
            AnalyticsEvent2 analyticsType =
                    AnalyticsEvent2.app_error;
            StringBuilder sb = new StringBuilder("cPrP");
            sb.append(" ");
            sb.append(e9.getMessage());
            analytics.log(analyticsType, sb.toString());
            e9.printStackTrace();
        } catch (Exception e10) {
            e10.printStackTrace();
            Analytics analytics2 =
                    ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics();
            AnalyticsEvent2 analyticsType2 =
                    AnalyticsEvent2.app_error;
            MessageFormatter.logWithPrefix("cPr ", e10.getMessage(), analytics2, analyticsType2);
        }
        return null;
    }

    /**
     * In the OSRM layout the encoded geometry sits directly on routes[0], and legs[0] carries
     * distance and duration as plain numbers.
     */
    public static RouteResult parseOsrmRoute(String str) {
        try {
            RouteResult eVar = new RouteResult();
            JSONObject jSONObject = new JSONObject(str).getJSONArray("routes").getJSONObject(0);
            String string = jSONObject.getString("geometry");
            JSONObject jSONObject2 = jSONObject.getJSONArray("legs").getJSONObject(0);
            // The cast truncates toward zero while duration is rounded: 1234.9 becomes 1234 and
            // 61.5 becomes 62.
            eVar.distance = (int) jSONObject2.getDouble("distance");
            eVar.duration = Math.round(jSONObject2.getDouble("duration"));
            Intrinsics.checkNotNull(string);
            eVar.points = decodePolyline(string);
            return eVar;
        } catch (JSONException e9) {
            AppComponent hVar = (AppComponent) AppContainer.getInstance().appComponent;
            Analytics analytics =
                    hVar.getAnalytics();
            AnalyticsEvent2 analyticsType =
                    AnalyticsEvent2.app_error;
            StringBuilder sb = new StringBuilder("cPrP");
            sb.append(" ");
            sb.append(e9.getMessage());
            analytics.log(analyticsType, sb.toString());
            e9.printStackTrace();
        } catch (Exception e10) {
            e10.printStackTrace();
            Analytics analytics2 =
                    ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics();
            AnalyticsEvent2 analyticsType2 =
                    AnalyticsEvent2.app_error;
            MessageFormatter.logWithPrefix("cPr ", e10.getMessage(), analytics2, analyticsType2);
        }
        return null;
    }

    // Decodes an encoded polyline; coordinates are stored with 1e-5 degree precision.
    public static ArrayList decodePolyline(String encoded) {
        ArrayList list = new ArrayList<>();
        int length = encoded.length();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass consumes one latitude delta and then one longitude delta. An empty string
        // yields an empty list, and a string that ends mid-value throws
        // StringIndexOutOfBoundsException from charAt.
        while (index < length) {
            int result = 0;
            int shift = 0;
            int chunk;
            // Each character minus 63 carries five data bits, lowest group first. A value of 32 or
            // more has the continuation bit set, so reading goes on to the next character.
            do {
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            // A set low bit marks a negative delta, recovered as the complement of the remaining
            // bits. Example: "A@" gives 'A' → 2 → +1 and '@' → 1 → -1, which is one point at
            // (0.00001, -0.00001).
            lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            result = 0;
            shift = 0;
            do {
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            // lat and lng accumulate, so each point is the running sum of all deltas so far rather
            // than the delta itself.
            list.add(new DrvLocation(lat / 100000.0, lng / 100000.0));
        }
        return list;
    }

    /**
     * Uses the same unchecked-cast rethrow to let checked exceptions from the context constructor
     * escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Converts the finished platform ContentInfo into its compat wrapper.
     */
    @Override
    public final ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.delegate).build());
    }

    /**
     * cancelRequest and pauseRequest both call cancel on the held callback. With no callback held,
     * they and stopRequest do nothing.
     */
    @Override
    public final void cancelRequest() {
        Callback2 b3 = (Callback2) this.delegate;
        if (b3 != null) {
            b3.cancel();
        }
    }

    /**
     * Chooses a decode path by the detected image format. JPEG is decoded directly to a static
     * bitmap through the repository's primary decoder. GIF, animated WebP and any other recognised
     * format go to createDrawable. An unknown format is rejected with DecodeException.
     */
    @Override
    public final CloseableImage decode(EncodedImage imageSource, int i, QualityInfo qualityInfo, ImageDecodeOptions imageOptions) {
        ImageFormat format = imageSource.getImageFormat();
        CoreRepository dVar = (CoreRepository) this.delegate;
        dVar.getClass();
        Boolean b3 = Boolean.FALSE;
        imageOptions.getClass();
        if (format == DefaultImageFormats.JPEG) {
            Bitmap.Config config = imageOptions.bitmapConfig;
            CloseableReference closeableReference = ((BitmapDecoder) dVar.primary).decodeSampled(imageSource, config, i, null);
            CloseableStaticBitmap bitmap;
            try {
                // A null reference from decodeSampled throws here, inside the try, so the finally
                // block still runs.
                closeableReference.getClass();  // throws NPE if given arg is null
                int rotationAngle = imageSource.getRotationAngle();
                int exifOrientation = imageSource.getExifOrientation();
                bitmap = CloseableStaticBitmap.of(closeableReference, qualityInfo, rotationAngle, exifOrientation);
                bitmap.putExtra("is_rounded", b3);
            } finally {
                // Releases this method's reference whether or not wrapping succeeded.
                CloseableReference.closeSafely(closeableReference);
            }
            return bitmap;
        }
        if (format == DefaultImageFormats.GIF) {
            // A GIF whose width or height is -1 is rejected with DecodeException instead of being
            // passed to createDrawable.
            if (imageSource.getWidth() != -1) {
                if (imageSource.getHeight() != -1) {
                    imageOptions.getClass();
                    return dVar.createDrawable(imageSource, imageOptions);
                }
            }
            throw new DecodeException(
                    "image width or height is incorrect", imageSource);
        }
        if (format == DefaultImageFormats.WEBP_ANIMATED) {
            imageOptions.getClass();
            return dVar.createDrawable(imageSource, imageOptions);
        }
        if (format == ImageFormat.UNKNOWN) {
            throw new DecodeException("unknown image format", imageSource);
        }
        // Every recognised format not tested above also falls back to createDrawable.
        return dVar.createDrawable(imageSource, imageOptions);
    }

    @Override
    public final Object get() {
        ProvidedDependency dependency = (ProvidedDependency) ((ComponentModule) this.delegate).dependency;
        ExceptionSuppressor.checkProvided(dependency);
        return dependency;
    }

    /**
     * Creates the Encryptor on the first call from a Base64-decoded name and a fixed second
     * argument, stores it in delegate, and returns that same instance on later calls. delegate
     * must be null or an Encryptor when this runs.
     */
    public final Encryptor getApiKeyHolder() {
        if ((Encryptor) this.delegate == null) {
            byte[] bs = Base64.decode("cF92X2twX2Rmaw==", 0);
            Intrinsics.checkNotNullExpressionValue(bs, "decode(...)");
            Charset charset = Charsets.UTF_8;
            String str = new String(bs, charset);
            this.delegate = new Encryptor(str, "123");
        }
        Encryptor encryptor = (Encryptor) this.delegate;
        if (encryptor != null) {
            return encryptor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("encryporAPI");
        throw null;
    }

    /**
     * This and the two getters below read firebase_sessions_* keys from the meta-data bundle of a
     * type 24 instance. An absent key gives null, not false or zero.
     */
    @Override
    public final Boolean getBooleanValue() {
        if (((Bundle) this.delegate).containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(((Bundle) this.delegate).getBoolean(
                    "firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final Double getDoubleValue() {
        if (((Bundle) this.delegate).containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(((Bundle) this.delegate).getDouble(
                    "firebase_sessions_sampling_rate"));
        }
        return null;
    }

    /**
     * The timeout is stored as whole seconds and boxed as a Duration, so a value of 1800 yields 30
     * minutes.
     */
    @Override
    public final Duration getValueSource() {
        Duration duration;
        if (((Bundle) this.delegate).containsKey("firebase_sessions_sessions_restart_timeout")) {
            long j2 = kotlin.time.DurationKt.toDuration(
                    ((Bundle) this.delegate).getInt("firebase_sessions_sessions_restart_timeout"),
                    kotlin.time.DurationUnit.SECONDS);
            duration = DurationBoxing.box(j2);
        } else {
            duration = null;
        }
        return duration;
    }

    /**
     * The values come from the bundle read in the constructor, so there is nothing to fetch and
     * the call completes at once with Unit.
     */
    @Override
    public final Object fetchValue(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object getValue(String str) {
        return ((ProviderFactory2) this.delegate).getInstance(str, null);
    }

    /**
     * Type 2 forwards the click to the listener held by the wrapped ActionMenuView and returns its
     * answer, or false when it has none. Every other type treats delegate as a NavigationBarView
     * and handles the selection through that view's listener.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder rVar, MenuItem menuItem) {
        switch (type) {
            case 2:
            {
                ActionMenuView.OnMenuItemClickListener itemClickListener = ToolbarBridge.menuItemClickListener((ActionMenuView) this.delegate);
                boolean z = false;
                if (itemClickListener != null) {
                    z = itemClickListener.onMenuItemClick(menuItem);
                }
                return z;
            }
            default: {
                NavigationBarView s = (NavigationBarView) this.delegate;
                s.getClass();
                // The listener is read from a private field by reflection. A null listener leaves
                // the selection unhandled.
                Object oc = LibraryFields.get(s, "selectedListener");
                if (oc != null) {
                    ActionDispatcher q = (ActionDispatcher) oc;
                    MainActivity mainActivity = (MainActivity) q.target;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    Intrinsics.checkNotNullParameter(menuItem, "item");
                    // Pops only the top back-stack entry, if there is one, before any tab switch.
                    if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        mainActivity.getSupportFragmentManager().popBackStack();
                    }
                    // Reselecting the current tab, matched by title, skips selectTab. Otherwise
                    // the tab index comes from the item's order.
                    if (!Intrinsics.areEqual(menuItem.getTitle(), mainActivity.getSelectedTabTitle())) {
                        mainActivity.selectTab(menuItem.getOrder());
                    }
                }
                return false;
            }
        }
    }

    /**
     * Handles a failed camera session configuration by failure type. A closed surface reroutes the
     * error to the use case that owns it, and cancellation is only logged. Every other failure
     * first moves an OPENED controller into an error state, and then access and timeout failures
     * are logged.
     */
    @Override
    public final void onFailure(Throwable th) {
        boolean z = th instanceof DeferrableSurface.SurfaceClosedException;
        SessionConfig sessionConfig = null;
        if (z) {
            CameraController controller = (CameraController) this.delegate;
            DeferrableSurface closedSurface = ((DeferrableSurface.SurfaceClosedException) th).getDeferrableSurface();
            // Finds the first attached session config that uses the closed surface. If none is
            // found, nothing is reported.
            for (SessionConfig candidate : (Collection<SessionConfig>) controller.useCaseRegistry.getAttachedUseCases()) {
                if (candidate.getSurfaces().contains(closedSurface)) {
                    sessionConfig = candidate;
                    break;
                }
            }
            if (sessionConfig != null) {
                CameraController camera = (CameraController) this.delegate;
                camera.getClass();
                java.util.concurrent.ScheduledExecutorService mainExecutor = DeviceUtils.getMainHandler();
                // Only the config's error listener, if it has one, is notified, and on the main
                // executor rather than the calling thread.
                List list = kotlin.collections.CollectionsKt.listOfNotNull(sessionConfig.getErrorListener());
                if (!list.isEmpty()) {
                    SessionConfig.ErrorListener errorListener = (SessionConfig.ErrorListener) list.get(0);
                    camera.logWarning("Posting surface closed", new Throwable());
                    mainExecutor.execute(new TaskRunnable2(errorListener, sessionConfig));
                }
            }
            return;
        }
        if (th instanceof CancellationException) {
            ((CameraController) this.delegate).logWarning("Unable to configure camera cancelled", null);
            return;
        }
        CameraController controller = (CameraController) this.delegate;
        // The state stays OPENED but carries the error. Only this check guards the transition, so
        // it also runs for failures that the code below does not log.
        if (controller.state == DeviceSessionState.OPENED) {
            controller.transitionState(DeviceSessionState.OPENED, CameraState.StateError.create(4, th), true);
        }
        if (th instanceof CameraAccessException) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to configure camera due to ");
            sb.append(th.getMessage());
            controller.logWarning(sb.toString(), null);
            return;
        }
        // Failures other than access and timeout errors end here without a log line.
        if (!(th instanceof TimeoutException)) {
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Unable to configure camera ");
        sb2.append(((CameraController) this.delegate).cameraInfo.id);
        sb2.append(", timeout!");
        Logger.w("Camera2CameraImpl", sb2.toString());
    }

    /**
     * Dispatches a result by type. Type 6 passes the code and string data to a result listener,
     * type 10 reports an SDK state, and any other type treats the result as a token refresh. A
     * null delegate makes every branch a no-op.
     */
    @Override
    public final void onResult(UploadResult fVar) {
        switch (type) {
            case 6: {
                Intrinsics.checkNotNullParameter(fVar, "result");
                ResultListener listener = (ResultListener) this.delegate;
                if (listener != null) {
                    int code = fVar.code;
                    Object value = fVar.data;
                    // Null data is passed on as an empty string. Data that is neither null nor a
                    // String fails the cast.
                    if (value == null) value = "";
                    listener.onResult(code, (String) value);
                }
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(fVar, "result");
                Object value = fVar.data;
                StateListener wVar = (StateListener) this.delegate;
                // Null data is reported as SDK_STATE_ENABLED.
                if (value == null) {
                    if (wVar != null) {
                        wVar.onStateChanged(fVar.code, SdkState.SDK_STATE_ENABLED);
                    }
                    return;
                }
                if (wVar != null) {
                    wVar.onStateChanged(fVar.code, (SdkState) value);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fVar, "result");
                SessionExpiryHandler u = (SessionExpiryHandler) this.delegate;
                if (u != null) {
                    TokenResponse bVar = (TokenResponse) fVar.data;
                    if (bVar != null) {
                        // Both tokens must be non-blank before either is saved, so a half-filled
                        // response never replaces just one of them.
                        if (!ViewFinder.isBlank(bVar.refreshToken)
                                && !ViewFinder.isBlank(bVar.token)) {
                            SessionManager2.getInstance().saveAccessToken(bVar.token);
                            SessionManager2.getInstance().saveRefreshToken(bVar.refreshToken);
                        } else {
                            Analytics.getInstance().log(AnalyticsEvent2.debug, "Failed updating NEW security token");
                        }
                    }
                    // The in-progress flag is cleared whether or not the tokens were saved,
                    // including when the result carried no data.
                    u.refreshInProgress.set(false);
                }
                return;
            }
        }
    }

    /**
     * Parses only a 200 response with a body; any other status, a null body or a parse failure
     * yields null. A delegate of API_GOOGLE chooses the Google format, and any other value,
     * including null, chooses the OSRM format.
     */
    @Override
    public final Object parseResponse(int i, String str) {
        RouteResult eVar = null;
        if (i == 200 && str != null) {
            try {
                eVar =
                        (RoutingProvider) delegate == RoutingProvider.API_GOOGLE
                                ? parseGoogleRoute(str)
                                : parseOsrmRoute(str);
            } catch (Exception e9) {
                e9.printStackTrace();
            }
        }
        return eVar;
    }

    @Override
    public final void pauseRequest() {
        Callback2 b3 = (Callback2) this.delegate;
        if (b3 != null) {
            b3.cancel();
        }
    }

    /**
     * Only type 2 forwards menu mode changes, to the ActionMenuView's menu callback if it has one.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder rVar) {
        switch (type) {
            case 2:
                MenuBuilder.Callback menuBuilderCallback = ToolbarBridge.menuBuilderCallback((ActionMenuView) this.delegate);
                if (menuBuilderCallback != null) {
                    menuBuilderCallback.onMenuModeChange(rVar);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stores the insets on the AppBarLayout only when the layout fits system windows; otherwise
     * null is stored.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout aVar = (AppBarLayout) this.delegate;
        aVar.getClass();
        WeakHashMap weakHashMap = AccessibilityUtils.viewStates;
        WindowInsetsCompat windowInsetsCompat2 = null;
        if (aVar.getFitsSystemWindows()) {
            windowInsetsCompat2 = windowInsetsCompat;
        }
        // The private lastInsets field is updated by reflection only when the value changes, so an
        // unchanged inset pass causes no relayout.
        if (!Objects.equals(LibraryFields.get(aVar, "lastInsets"), windowInsetsCompat2)) {
            LibraryFields.set(aVar, "lastInsets", windowInsetsCompat2);
            // Drawing stays enabled only when a status-bar foreground exists and the top inset is
            // positive.
            aVar.setWillNotDraw(!(LibraryFields.get(aVar, "statusBarForeground") != null && AppBarLayoutBridge.getTopInset(aVar) > 0));
            aVar.requestLayout();
        }
        // The incoming insets are returned unconsumed, for the caller to pass on.
        return windowInsetsCompat;
    }

    @Override
    public final void releaseResources() {
        LocaleRequest worker = (LocaleRequest) this.delegate;
        // Starts a fresh fetch of supported locales, whose result goes to a callback wrapping the
        // held LocaleRequest. finish below completes that same request.
        worker.getClass();
        ((LocaleManager) AppContainer.getInstance().localeManager).fetchSupportedLocales(true, new LocaleFetchCallback(worker));
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ApiHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    @Override
    public final void setFlags(int i) {
        ApiHelper.setFlags((ContentInfo.Builder) this.delegate, i);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ApiHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    /**
     * delegate must be a non-null AddressUtils, which the getClass call checks. Each call creates
     * a new single-thread executor and hands it to the returned Fetcher, so two fetchers never
     * share one executor.
     */
    public final Fetcher createFetcher(FetchRequestSpec wVar) {
        ((AddressUtils) this.delegate).getClass();
        FetchEndpoint endpoint = new FetchEndpoint(wVar.kind, wVar.spec, wVar.name, wVar.listener);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        FetchTimeouts timeouts = new FetchTimeouts(wVar.connectTimeout, wVar.readTimeout, wVar.callTimeout);
        return new Fetcher(endpoint, wVar.payload, timeouts, wVar.options, wVar.listener, executor);
    }

    /**
     * Generates a new key from a serialized key format by parsing, validating and creating it. It
     * then packages the key with its type URL and material type as KeyData. A format that fails to
     * parse becomes GeneralSecurityException, and validation errors propagate as validateKeyFormat
     * throws them.
     */
    public final KeyData encryptKeyset(ByteString mVar) throws GeneralSecurityException {
        KeyTypeManager hVar = (KeyTypeManager) this.delegate;
        try {
            KeyTypeManager.KeyFactory keysetManager = hVar.keyFactory();
            MessageLite parsed = keysetManager.parseKeyFormat(mVar);
            keysetManager.validateKeyFormat(parsed);
            MessageLite key = keysetManager.createKey(parsed);
            KeyData.Builder xVar = KeyData.newBuilder();
            String strGetKeysetId = hVar.getKeyType();
            xVar.setTypeUrl(strGetKeysetId);
            // Serialize the key into a byte string of exactly its reported size.
            ByteString keyBytes;
            try {
                int size = ((com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite) key).getSerializedSize();
                byte[] bs = new byte[size];
                CodedOutputStream encoder = CodedOutputStream.newInstance(bs, 0, size);
                key.writeTo(encoder);
                // Leftover space means writeTo produced fewer bytes than getSerializedSize
                // promised, which is treated as an internal error.
                if (encoder.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                keyBytes = ByteString.copyFrom(bs);
            } catch (IOException e1) {
                // The message is obtained from the key by reflection and names ByteString as the
                // target type.
                throw new RuntimeException((String) LibraryFields.call(key, "getSerializingExceptionMessage", "ByteString"), e1);
            }
            xVar.setValue(keyBytes);
            KeyData.KeyMaterialType keyStatus = hVar.keyMaterialType();
            xVar.setKeyMaterialType(keyStatus);
            return (KeyData) xVar.build();
        } catch (InvalidProtocolBufferException e9) {
            throw new GeneralSecurityException("Unexpected proto", e9);
        }
    }

    @Override
    public final void finish() {
        ((LocaleRequest) this.delegate).complete();
    }

    /**
     * A successful configure moves the controller from OPENED to CONFIGURED only while the pending
     * config's status is 2. Any other status or state leaves it unchanged.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void voidR = (Void) obj;
        CameraController controller = (CameraController) this.delegate;
        if (controller.pendingConfig.status == 2) {
            if (controller.state == DeviceSessionState.OPENED) {
                ((CameraController) this.delegate).setState(DeviceSessionState.CONFIGURED);
            }
        }
    }

    @Override
    public final void stopRequest() {
        Callback2 b3 = (Callback2) this.delegate;
        if (b3 != null) {
            b3.stop();
        }
    }
}
