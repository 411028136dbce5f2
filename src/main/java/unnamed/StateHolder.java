package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.View;

import com.privilia.intsdk.model.data.ShortLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * One holder class for several roles, each with its own constructor. The roles keep their values in
 * the five slots primary..quinary:
 * - a view binding: the odometer history row (kind 16) and the settings screen;
 * - the crash status handed from CrashDataCollector to the crash listener (four ShortLocations, the
 *   algorithm data in secondary, the crash id in quinary);
 * - the geofence update service's state (its CoreHelper, last known location, location fetcher, update
 *   types and start reason);
 * - the trip recorder's snapshot of car connections and paired BLE devices;
 * - the SMS code screen's verification state (the dialog lock, the verification id, the phone number
 *   and the screen in quaternary).
 */
public final class StateHolder implements ClientCallback, CodeAnswerHandler {
    /**
     * The boolean flag GeofenceManager's kind 25 reads: the enabled flag of the DefaultStateProvider that
     * StateProviderHolder holds (Authenticator calls it enabledFlag); off unless set.
     */
    public static final FlagValue flag = DefaultStateProvider.enabledFlag;
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    /** The camera observable's result role: the state it carries (a CameraInternal.State, TaskRunnable kind 7). */
    public Object state;
    /** The capture-node role (ResultConsumer): the capture request being taken and the last capture error. */
    public Object captureRequest;
    public Object captureError;
    public View root;

    /**
     * Odometer row binding: the root, then the date range, monthly delta and reading labels, then the
     * sync icon.
     */
    public StateHolder(View root, Object dateRangeLabel, Object monthlyDelta, Object readingValue, Object syncState, int kind) {
        this.kind = kind;
        this.root = root;
        this.primary = root;
        this.tertiary = dateRangeLabel;
        this.quaternary = monthlyDelta;
        this.quinary = readingValue;
        this.secondary = syncState;
    }

    /**
     * Settings screen binding: the root, the action bar, the warning switch, the insights row, the
     * insights switch and the play-sound text.
     */
    public StateHolder(View root, Object actionBar, Object warningSwitch, Object insightsRow, Object insightsSwitch, Object playSoundText) {
        this.kind = 0;
        this.root = root;
        this.primary = actionBar;
        this.tertiary = warningSwitch;
        this.quaternary = insightsRow;
        this.quinary = insightsSwitch;
        this.secondary = playSoundText;
    }

    /**
     * Crash status: deceleration start and end, full stop and near full stop locations. Each status
     * gets its own crash id.
     */
    public StateHolder(ShortLocation decelStart, ShortLocation decelEnd, ShortLocation fullStop, ShortLocation nearFullStop) {
        this.kind = 0;
        this.primary = decelStart;
        this.secondary = decelEnd;
        this.tertiary = fullStop;
        this.quaternary = nearFullStop;
        this.quinary = UUID.randomUUID().toString();
    }

    /**
     * Geofence update service state: the service's CoreHelper, a location fetcher and the list of
     * update types received.
     */
    public StateHolder(CoreHelper coreHelper) {
        this.kind = 0;
        this.primary = coreHelper;
        this.tertiary = new TypedHolder(26);
        this.quaternary = new ArrayList<Integer>();
    }

    /**
     * Car connections and paired devices as they were when the trip recorder was made.
     */
    public StateHolder(List connections, ArrayList pairedDevices) {
        this.kind = 0;
        this.primary = connections;
        this.secondary = pairedDevices;
    }

    /**
     * SMS code screen: the screen, the verification id it was opened with and the phone number the
     * code went to. The progress dialog and the requests run under primary, the dialog lock.
     */
    /**
     * Kind 12: the device's sensor source of a trip recording (CameraPhotoHelper and TripRecorderService make it
     * beside the location collector): one hardware sampler per sensor type in primary, made at the first
     * registration, which reads the device sensor while a listener is registered; the recorder's event sink in
     * secondary.
     */
    public StateHolder(Context context, int kind) {
        this.kind = kind;
        this.primary = new HashMap<Integer, SensorSampler>();
        this.tertiary = context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void registerListener(int sensorType, int rate, SensorConfig sensorConfig, SensorEventListener2 listener) {
        HashMap<Integer, SensorSampler> samplers = (HashMap<Integer, SensorSampler>) this.primary;
        SensorSampler sampler;
        synchronized (samplers) {
            sampler = samplers.get(sensorType);
            if (sampler == null) {
                sampler = new SensorSampler(sensorType, DeviceMode.HARDWARE, new SamplerOptions(1),
                        (SensorManager) this.tertiary, new SamplerHook(9));
                samplers.put(sensorType, sampler);
            }
        }
        sampler.register(rate, sensorConfig, listener);
    }

    /** A type with no sampler has no listener to drop. */
    @Override
    public void unregisterListener(int sensorType, SensorEventListener2 listener) {
        HashMap<Integer, SensorSampler> samplers = (HashMap<Integer, SensorSampler>) this.primary;
        SensorSampler sampler;
        synchronized (samplers) {
            sampler = samplers.get(sensorType);
        }
        if (sampler != null) {
            sampler.unregister(listener);
        }
    }

    @Override
    public void setEventSink(TypedHolder holder) {
        this.secondary = holder;
    }

    /** The samplers read the device sensors while listeners are registered, so starting and stopping add nothing. */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /** Stops every sampler's device sensor and drops the samplers with their listeners. */
    @Override
    public void clearListeners() {
        HashMap<Integer, SensorSampler> samplers = (HashMap<Integer, SensorSampler>) this.primary;
        synchronized (samplers) {
            for (SensorSampler sampler : samplers.values()) {
                ((SensorManager) this.tertiary).unregisterListener(sampler);
            }
            samplers.clear();
        }
    }

    public StateHolder(VerifyCodeFragment owner, String verificationId, String mobile) {
        this.kind = 0;
        this.primary = new Object();
        this.secondary = verificationId;
        this.tertiary = mobile;
        this.quaternary = owner;
    }

    public Object getOwner() {
        return quaternary;
    }

    public Object getVerificationId() {
        return secondary;
    }

    public Object getMobile() {
        return tertiary;
    }

    public Object getDialogLock() {
        return primary;
    }

    /**
     * Shows the code screen's progress popup over its view, made on first use. The caller holds the
     * dialog lock.
     */
    public void initDialog() {
        VerifyCodeFragment fragment = (VerifyCodeFragment) quaternary;
        if (fragment.activeVerifier == null) {
            fragment.activeVerifier = new ProgressPopup(fragment.requireActivity(), fragment.rootView);
        }
        fragment.activeVerifier.showPopup();
    }

    /**
     * The code was accepted: the progress popup closes before the onboarding moves on to its next step
     * (TaskRunnable2 kind 15).
     */
    public void scheduleUpdate() {
        VerifyCodeFragment fragment = (VerifyCodeFragment) quaternary;
        if (fragment.activeVerifier != null) {
            fragment.activeVerifier.hidePopup();
        }
    }

    public void showLoading() {
        synchronized (primary) {
            initDialog();
        }
    }

    /**
     * A code that can't be used: the progress popup closes and the four fields are cleared.
     */
    public void reset() {
        VerifyCodeFragment fragment = (VerifyCodeFragment) quaternary;
        if (fragment.activeVerifier != null) {
            fragment.activeVerifier.hidePopup();
        }
        fragment.resetCodeFields();
    }

    public static ShortLocation createShortLocation(double latitude, double longitude, int accuracy, float speed, long time) {
        ShortLocation location = new ShortLocation();
        location.setLatLong(latitude, longitude);
        location.setAccurM(accuracy);
        location.setSpeedMph(speed);
        location.setTimestamp(time);
        return location;
    }

    /** Capture-node role (ResultConsumer kind 0): the request now being taken. */
    public void submitCaptureRequest(Object request) {
        this.captureRequest = request;
    }

    /** Capture-node role (ResultConsumer's other kind): the error that ended the capture. */
    public void onCaptureError(Object error) {
        this.captureError = error;
    }

    /** The code entered and the callback that waits for its answer (DispatchTask5 task 15). */
    public static String pendingPasscode;
    public static RequestCallback passcodeCallback;

    /** Code screen role: the entered code waits, with the callback that takes its answer. */
    public static void waitForPasscode(String code, RequestCallback callback) {
        pendingPasscode = code;
        passcodeCallback = callback;
    }
}
