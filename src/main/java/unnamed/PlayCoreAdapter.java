/*
 * Implements many unrelated callback and accessor interfaces with one object by casting a single
 * shared field, target, to whatever type each method needs and delegating to it. The constructor
 * used decides what target holds: a prefixed tag string for the PlayCore logging methods, an
 * OptionsContainer for the camera use-case config builder, a PendingTask, TaskKind or LinkedList
 * from the int constructor, or any object passed directly. A method works only when target already
 * holds its type, and a mismatch throws ClassCastException. Besides target the class keeps no
 * fields, so the one ordering rule is to construct with, or assign, the right target first.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.location.FusedLocationProviderClient;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.privilia.core.data.device.wifi.WifiEventRecorder;
import com.privilia.core.driving.TripRecorderService;
import com.privilia.intsdk.model.data.DrvLocation;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.targatelematics.targadrive.R;

import java.util.IllegalFormatException;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

public final class PlayCoreAdapter implements ChildBoundsCallback, CardItem, UseCaseConfigBuilder, ViewCommand, CompletionListener, ProgressListener, DrvLocationListener, ValueConsumer, ResultListener, HttpResponseCallback, StateObserver, TaskCompleteListener, androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
    /**
     * Delegate for every interface method; its runtime type must match the cast in whichever
     * method is called.
     */
    public Object target;

    public PlayCoreAdapter(Object target) {
        this.target = target;
    }

    /**
     * Builds the prefix read by logDebug, logError and logInfo, e.g. uid 10123, pid 4567 and TAG
     * "Split" give "UID: [10123]  PID: [4567] Split".
     */
    public PlayCoreAdapter(String TAG) {
        this.target = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(TAG);
    }

    /**
     * Leaves target null, so methods that dereference it throw NullPointerException until target
     * is assigned.
     */
    public PlayCoreAdapter() {
    }

    /**
     * A missing target class, or ImageCapture, is normalised to ImageCapture. Any other class
     * is rejected. An IllegalArgumentException from retrieveOption is treated as the option being
     * absent.
     */
    public PlayCoreAdapter(OptionsContainer optionsContainer) {
        this.target = optionsContainer;
        CaptureKey captureKey = UseCaseName.targetClassOption;
        Class cls = null;
        try {
            cls = (Class) optionsContainer.retrieveOption(captureKey);
        } catch (IllegalArgumentException unused) {
        }
        // With ImageCapture confirmed as the class, the target name is filled in only if none was
        // set.
        if (cls == null || cls.equals(ImageCapture.class)) {
            captureKey = UseCaseName.targetClassOption;
            OptionsContainer optionsContainer2 = (OptionsContainer) this.target;
            optionsContainer2.insertOption(captureKey, ImageCapture.class);
            CaptureKey captureKey2 = UseCaseName.targetNameOption;
            Object obj = null;
            try {
                obj = optionsContainer2.retrieveOption(captureKey2);
            } catch (IllegalArgumentException ignored) {
            }
            // A name already present is kept; otherwise one such as
            // "androidx.camera.core.ImageCapture-" plus a random UUID is stored, so separate
            // builders get distinct default names.
            if (obj == null) {
                optionsContainer2.insertOption(UseCaseName.targetNameOption, ImageCapture.class.getCanonicalName() + "-" + UUID.randomUUID());
                return;
            }
            return;
        }
        // Thrown after target has already been assigned; the message carries this adapter's
        // toString and the rejected class.
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
    }

    /**
     * 16 builds a PendingTask, which addTaskListener requires. 5 builds a TaskKind(20) holder. Anything
     * else builds a LinkedList.
     */
    public PlayCoreAdapter(int type) {
        switch (type) {
            case 16:
                this.target = new PendingTask();
                break;
            case 5:
                this.target = new TaskKind(20);
                break;
            default:
                this.target = new LinkedList();
                break;
        }
    }

    /**
     * Formats with Locale.US only when args are given, so with no args a literal '%' is left as
     * is. If formatting fails the raw message is kept and the args are appended, e.g. "n=%d" with
     * arg "x" becomes "n=%d [x]". The result is passed with prefix and " : " to
     * MessageFormatter.concatAll.
     */
    public static String formatMessage(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return MessageFormatter.concatAll(prefix, " : ", message);
    }

    /**
     * Starts TripRecorderService in SIMULATION mode: the flags go into a TripSettings whose
     * toOptions() result travels as the intent extra "trp_run_cngf_key", while tripData is handed
     * over through the static BitFlags.simulatedData instead of the intent. Target must be a
     * GeoTripManager.
     */
    public void startTripRecording(boolean showIncidents, boolean enabled, boolean showRoutes, boolean showStops, boolean showTraffic, TripData tripData) {
        Intrinsics.checkNotNullParameter(tripData, "data");
        TripSettings tripSettings = new TripSettings();
        DriveMode driveMode = DriveMode.SIMULATION;
        Intrinsics.checkNotNullParameter(driveMode, "<set-?>");
        tripSettings.mode = driveMode;
        tripSettings.enabled = enabled;
        tripSettings.showRoutes = showRoutes;
        tripSettings.showStops = showStops;
        tripSettings.showTraffic = showTraffic;
        tripSettings.showIncidents = showIncidents;
        AppServices appComponents = AppServices.INSTANCE;
        Context appContext = AppServices.getAppContext();
        PersistedState options = tripSettings.toOptions();
        ((GeoTripManager) target).getClass();
        // Static handoff set before the service start is requested; a second call replaces the
        // data left by the first.
        BitFlags.simulatedData = tripData;
        Intent intent = new Intent(appContext, TripRecorderService.class);
        intent.putExtra("trp_run_cngf_key", options);
        int id = MockLocationService.state;
        // A wake lock tagged with the service's canonical class name is acquired before the start
        // request.
        CameraMetadataHolder.getInstance().acquireWakeLock(appContext, TripRecorderService.class.getCanonicalName());
        PermissionUtils.startServiceCompat(appContext, intent);
    }

    /**
     * Formats only when the "PlayCore" tag is loggable at DEBUG (3), so the formatting cost is
     * skipped otherwise; target must be the prefix String from the String constructor.
     */
    public void logDebug(String message, Object... args) {
        String tag = "PlayCore";
        if (Log.isLoggable(tag, 3)) {
            message = formatMessage((String) target, message, args);
            Log.d(tag, message);
        }
    }

    /**
     * Same pattern at ERROR (6), with the RemoteException attached as the logged throwable.
     */
    public void logError(RemoteException remoteException, String message, Object... args) {
        String tag = "PlayCore";
        if (Log.isLoggable(tag, 6)) {
            message = formatMessage((String) target, message, args);
            Log.e("PlayCore", message, remoteException);
        }
    }

    /**
     * Same pattern at INFO (4).
     */
    public void logInfo(String message, Object... args) {
        String tag = "PlayCore";
        if (Log.isLoggable(tag, 4)) {
            message = formatMessage((String) target, message, args);
            Log.i(tag, message);
        }
    }

    /**
     * Card callbacks hide, show and reset report dismiss, confirm and cancel of the "special"
     * power-save dialog.
     */
    @Override
    public void hide() {
        AppUtil.onPsmDialogExit("special");
    }

    /**
     * Moves back one page with smooth scrolling, but only while the pager accepts user input. The
     * current item comes from the view argument, while the pager that is moved is read from
     * target's "this$0" field through LibraryFields.get. Returns true whether or not the page
     * changed.
     */
    @Override
    public boolean perform(View view) {
        int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) LibraryFields.get(target, "this$0");
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(currentItem, true);
        }
        return true;
    }

    /**
     * Executes the call held by the RpcCall in target.
     */
    @Override
    public void onComplete() {
        RpcCall rpcCall = (RpcCall) target;
        rpcCall.call.execute();
    }

    /**
     * onProgress and onFinished forward unchanged to the ProgressDispatcher in target.
     */
    @Override
    public void onProgress(int progress) {
        ((ProgressDispatcher) target).onProgress(progress);
    }

    /**
     * Card subtitle: the explanation HTML resource formatted with the short-app-name resource id
     * as its argument, then greyed by AppUtil.greyForeground; target must be a Context.
     */
    @Override
    public CharSequence getSubtitle() {
        return AppUtil.greyForeground(
                AppUtils2.formatHtmlResource((Context) target, R.string.power_save_mode_popup_sony_explanation_text, Integer.valueOf(R.string.common_app_name_short))
        );
    }

    @Override
    public void show() {
        AppUtil.onPsmDialogOk("special");
    }

    @Override
    public void onLocation(DrvLocation location) {
        TripStartDetector tripStartDetector = (TripStartDetector) target;
        // A null location starts a fresh location request, but only when the location permissions
        // are granted. Otherwise the null is dropped.
        if (location != null) {
            // A non-null fix becomes the detector's last location and is recorded as a speed_check
            // start event.
            tripStartDetector.lastLocation = location;
            WifiEventRecorder.record(SessionType.speed_check, ConnectionState.start, location);
        } else {
            // The context comes from the detector's internal provider, whose recorder must be a
            // TripRecorder3.
            Context appContext = ((TripRecorder3) tripStartDetector.internalProvider.recorder).context;
            ComponentListener moduleRegistry = new ComponentListener(tripStartDetector);
            Intrinsics.checkNotNullParameter(appContext, "context");
            ValueWrapper errorHolder = new ValueWrapper();
            FusedLocationProviderClient builder = ClientFactory.createClient(appContext);
            AppServices appComponents = AppServices.INSTANCE;
            // The permission check uses the AppServices app context, not the recorder's context;
            // the last-location task's completion goes to a MultiCallback2 built with errorHolder,
            // the constant 20 and a ComponentListener around the detector.
            if (FileUtil.hasLocationPermissions(AppServices.getAppContext())) {
                builder
                        .getLastLocation()
                        .addOnCompleteListener(new MultiCallback2(errorHolder, 20, moduleRegistry));
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        CharSequence text = ((Context) target).getText(R.string.power_save_mode_popup_sony_title);
        return text;
    }

    @Override
    public void onFinished() {
        ((ProgressDispatcher) target).onFinished();
    }

    @Override
    public View getView() {
        View inflate = LayoutInflater.from((Context) target).inflate(R.layout.psm_hint_3_layout, null);
        return inflate;
    }

    @Override
    public void accept(Object value) {
        TaskOutcome outcome = (TaskOutcome) value;
        DeviceEncrypter potentialAndroidDeviceEncrypter = (DeviceEncrypter) target;
        // Signals the completion of the DeviceEncrypter held in target.
        potentialAndroidDeviceEncrypter.completion.signal();
    }

    @Override
    public void reset() {
        AppUtil.onPsmDialogCancel("special");
    }

    @Override
    public MutableConfig getMutableConfig() {
        // Returns the same OptionsContainer the OptionsContainer constructor normalised, so
        // options inserted through it are read by getUseCaseConfig.
        return (OptionsContainer) target;
    }

    /**
     * Content end of the parent: width minus right padding, e.g. width 1080 and padding 24 give
     * 1056; getParentStart returns the matching left padding.
     */
    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    /**
     * Card button labels: getKey gives the "fix now" string and getSummary the "not now" string.
     */
    @Override
    public String getKey() {
        return ((Context) target).getString(R.string.common_button_fix_now);
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        // Builds an ImageCaptureConfig from the current options through OptionsBundle.from.
        return new ImageCaptureConfig(OptionsBundle.from((OptionsContainer) target));
    }

    /**
     * Child start edge outside its left margin and the left inset in BehaviorLayoutParams.bounds,
     * e.g. left 100, inset 8, margin 16 give 76; the view's layout params must be
     * BehaviorLayoutParams.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (BehaviorLayoutParams) view.getLayoutParams();
        ((RecyclerView.LayoutManager) target).getClass();
        Rect rect = ((BehaviorLayoutParams) view.getLayoutParams()).bounds;
        return view.getLeft() - rect.left - marginLayoutParams.leftMargin;
    }

    @Override
    public String getSummary() {
        return ((Context) target).getString(R.string.common_not_now_button);
    }

    @Override
    public void onResult(UploadResult uploadResult) {
        Intrinsics.checkNotNullParameter(uploadResult, "result");

        WorkPolicyHelper workPolicyHelper = (WorkPolicyHelper) target;
        // A null target skips the check, so no retry is scheduled.
        if (workPolicyHelper != null) {
            Object value = uploadResult.data;
            // Retries when data is null or false; only a true Boolean skips the retry, and data of
            // another type throws ClassCastException.
            if (!(value == null ? false : (Boolean) value)) {
                UploadRetryScheduler.getInstance().getClass();
                UploadRetryScheduler.scheduleRetry();
            }
        }
    }

    /**
     * Needs target to be a PendingTask, as made by the int constructor with 16; the listener is
     * wrapped in a TaskCompleteForwarder with the constant 14 and registered with
     * DefaultPools.primaryPool.
     */
    public void addTaskListener(TaskCompleteListener listener) {
        ((PendingTask) target).addCallback(DefaultPools.primaryPool, new TaskCompleteForwarder(14, listener));
    }

    /**
     * Paused is the inverse of the stored flag "com.privilia.sdk.s_bg_a_en", which defaults to
     * true, so a missing key reads as not paused; target must be a StorageManager and the result
     * goes to ValidationUtils.trackMethod before being returned.
     */
    public synchronized boolean isBackgroundActivityPaused() {
        StorageManager preferenceStore = (StorageManager) target;
        String key = "com.privilia.sdk.s_bg_a_en";
        boolean isBackgroundActivityPaused = !preferenceStore.getBoolean(key, true);
        boolean isLoggable = BuildConfig.debug;
        String msg = "isBackgroundActivityPaused";
        ValidationUtils.trackMethod(
                msg,
                isBackgroundActivityPaused,
                new Object[]{null}
        );
        return isBackgroundActivityPaused;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    /**
     * Child end edge: right plus bounds.right plus the right margin, e.g. right 500, bounds.right
     * 8, margin 16 give 524.
     */
    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (BehaviorLayoutParams) view.getLayoutParams();
        ((RecyclerView.LayoutManager) target).getClass();
        Rect rect = ((BehaviorLayoutParams) view.getLayoutParams()).bounds;
        return view.getRight() + rect.right + marginLayoutParams.rightMargin;
    }

    /**
     * Target must be the map's UiSettings.
     */
    public void setEnabled(boolean enabled) {
        // A RemoteException comes back unchecked, as a RuntimeRemoteException.
        UiSettings delegate = (UiSettings) target;
        delegate.setAllGesturesEnabled(enabled);
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    public boolean isCrashDetectionEnabled() {
        // Defaults to false, so crash detection stays off until the key is written; target must be
        // a StorageManager.
        boolean isEnabled = ((StorageManager) target).getBoolean("pref_crsh_dtct_enbl", false);
        boolean isLoggable = BuildConfig.debug;
        Object[] parameters = new Object[]{null};
        ValidationUtils.trackMethod("isEnabled", isEnabled, parameters);
        return isEnabled;
    }

    public synchronized boolean isTripRecordingEnabled() {
        // Reads the shared AppServices.storageManager instead of target, so it does not depend on
        // what target holds; a missing key reads as allowed (true).
        boolean isTripRecordingEnabled = AppServices.storageManager.getBoolean("com.privilia.sdk.TRIP_RECORDING_ALLOWED", true);
        boolean isLoggable = BuildConfig.debug;
        String methodName = "isTripRecordingEnabled";
        ValidationUtils.trackMethod(
                methodName,
                isTripRecordingEnabled,
                new Object[]{null}
        );
        return isTripRecordingEnabled;
    }

    /** The toolbar's menu-item clicks (ToolbarActionBar's listener): handed to the window callback as a panel 0 selection. */
    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(0, item);
    }
}
