/*
 * Serves several roles through the same three fields, imageReader, lock and unRegistered, whose
 * types and meanings depend on the constructor and methods in use. The roles are: an ImageReader
 * proxy guarded by a private lock, a serial task queue, a location-listener holder with its
 * GoogleApi, a future callback that completes a Completer and cancels a ScheduledFuture, campaign
 * and streak lookups, and attaching, restoring and saving a SavedStateRegistry. Each group of
 * methods casts the fields to the types it expects, so a method called on an instance set up for
 * another role fails with ClassCastException. Static helpers pick a fully specified DynamicRange
 * that satisfies a request and narrow a shared constraint set.
 */
package unnamed;

import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.WeakHashMap;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import androidx.camera.core.CameraCoreBridge;
import androidx.camera.core.ImageProxy;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.Logger;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApi;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.os.RemoteException;
import android.os.IBinder;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.internal.location.LocationBridge;
import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;

import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Surface;

import com.privilia.repositories.campaigns_repo.CampaignData;
import com.privilia.repositories.campaigns_repo.CampaignStreak;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public class ImageReaderWrapper implements ImageReaderProxy, FutureCallback, ListenerRegistration, RemoteCall {

    /**
     * Both objects are null and the flag is set; only methods that do not cast or lock on the
     * fields can be used on it.
     */
    public static final ImageReaderWrapper EMPTY = new ImageReaderWrapper(null, null, true);

    public Object imageReader;
    public Object lock;
    /**
     * The meaning depends on role: a drain in progress for drainQueue, a cleared image listener
     * for the ImageReader role, remote removal for accept, null-dropping for onSuccess, gated data
     * for campaigns, and attach completed for the saved-state role.
     */
    public boolean unRegistered;

    public ImageReaderWrapper(Object imageReader, Object lock, boolean unRegistered) {
        this.unRegistered = unRegistered;
        this.imageReader = imageReader;
        this.lock = lock;
    }

    /**
     * A requested encoding of 2 rejects a candidate of encoding 1; a request of 0 or 2 otherwise
     * accepts any candidate encoding, and any other request needs an equal encoding. A requested
     * bit depth of 0 matches any depth; for example, a request of (2, 0) accepts a candidate of
     * (3, 10).
     */
    public static boolean canResolve(DynamicRange requested, DynamicRange candidate) {
        Checks.checkState("Fully specified range is not actually fully specified.", candidate.isFullySpecified());
        int encoding = requested.getEncoding();
        int candidateEncoding = candidate.getEncoding();
        if (encoding == 2 && candidateEncoding == 1) {
            return false;
        }
        if (encoding != 2 && encoding != 0 && encoding != candidateEncoding) {
            return false;
        }
        int bitDepth = requested.getBitDepth();
        return bitDepth == 0 || bitDepth == candidate.getBitDepth();
    }

    /**
     * Membership is checked first, and a candidate outside the constraints is logged and rejected
     * without reaching canResolve.
     */
    public static boolean isCandidateWithinConstraints(DynamicRange requested, DynamicRange candidate, HashSet constraints) {
        if (!constraints.contains(candidate)) {
            Logger.d("DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + requested
                    + "\nCandidate dynamic range:\n  " + candidate);
            return false;
        }
        return canResolve(requested, candidate);
    }

    /**
     * Returns the first candidate, in the LinkedHashSet's insertion order, that is not encoding 1,
     * lies within the constraints and resolves. A request of encoding 1 returns null at once, and
     * so does a request with no match; a null or not fully specified candidate fails the checks.
     */
    public static DynamicRange findCompatibleRange(DynamicRange requested, LinkedHashSet candidates, HashSet constraints) {
        if (requested.getEncoding() == 1) {
            return null;
        }
        for (DynamicRange candidate : (LinkedHashSet<DynamicRange>) candidates) {
            Checks.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
            Checks.checkState("Fully specified DynamicRange must have fully defined encoding.", candidate.isFullySpecified());
            if (candidate.getEncoding() == 1 || !isCandidateWithinConstraints(requested, candidate, constraints)) {
                continue;
            }
            return candidate;
        }
        return null;
    }

    /**
     * Intersects the constraints in place with the request constraints that holder.value reports
     * for this range. An empty report leaves the set untouched, so {A,B} with {B,C} becomes {B},
     * while {A} with {C} throws.
     */
    public static void updateConstraints(HashSet constraints, DynamicRange range, TypedHolder holder) {
        Checks.checkState("Cannot update already-empty constraints.", !constraints.isEmpty());
        Set rangeConstraints = ((DynamicRangeSource) holder.value).getRequestConstraints(range);
        if (!rangeConstraints.isEmpty()) {
            // The copy is only used in the error message; when the intersection is empty, the set
            // passed in has already been emptied by the time the exception is thrown.
            HashSet existing = new HashSet<>(constraints);
            constraints.retainAll(rangeConstraints);
            if (constraints.isEmpty()) {
                String joinedConstraints = TextUtils.join("\n  ", rangeConstraints);
                String joinedExisting = TextUtils.join("\n  ", existing);
                String message = "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  "
                        + range + "\nConstraints:\n  " + joinedConstraints + "\nExisting constraints:\n  " + joinedExisting;
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * imageReader serves as the monitor here, and lock becomes the FIFO deque the first time a
     * task is added.
     */
    public void enqueue(PendingTask task) {
        synchronized (imageReader) {
            if (lock == null) {
                lock = new ArrayDeque<>();
            }
            ((ArrayDeque) lock).add(task);
        }
    }

    /**
     * The flag marks a drain in progress, so a concurrent call returns at once and tasks run one
     * at a time in insertion order. Tasks added during a drain are picked up by the running loop.
     */
    public void drainQueue(Task context) {
        synchronized (imageReader) {
            if (lock == null || unRegistered) {
                return;
            }
            unRegistered = true;
        }
        while (true) {
            PendingTask task;
            synchronized (imageReader) {
                task = (PendingTask) ((ArrayDeque) lock).poll();
                if (task == null) {
                    // The flag is cleared in the same synchronized block that found the queue
                    // empty, so a later drainQueue call starts a fresh pass.
                    unRegistered = false;
                    return;
                }
            }
            // Runs outside the monitor so enqueue can add tasks while this one executes.
            task.execute(context);
        }
    }

    @Override
    public synchronized ListenerRef getListenerHolder() {
        return (ListenerRef) imageReader;
    }

    @Override
    public void release() {
        ListenerKey key;
        synchronized (this) {
            unRegistered = false;
            key = (ListenerKey) ((ListenerRef) imageReader).key;
        }
        if (key != null) {
            ((GoogleApi) lock).doUnregisterEventListener(key, 2441);
        }
    }

    @Override
    public synchronized void setListenerHolder(ListenerRef holder) {
        ListenerRef current = (ListenerRef) this.imageReader;
        if (current != holder) {
            current.listener = null;
            current.key = null;
            this.imageReader = holder;
        }
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        ArrayList copy = new ArrayList<>(list);
        if (unRegistered) {
            copy.removeAll(Collections.singleton(null));
        }
        ((CallbackToFutureAdapter.Completer) imageReader).set(copy);
        ((ScheduledFuture) lock).cancel(true);
    }

    @Override
    public void onFailure(Throwable throwable) {
        List list = Collections.unmodifiableList(Collections.emptyList());
        ((CallbackToFutureAdapter.Completer) imageReader).set(list);
        ((ScheduledFuture) lock).cancel(true);
    }

    @Override
    public void clearOnImageAvailableListener() {
        synchronized (lock) {
            unRegistered = true;
            ((ImageReader) imageReader).setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public int getWidth2() {
        synchronized (lock) {
            return ((ImageReader) imageReader).getWidth();
        }
    }

    @Override
    public int getHeight2() {
        synchronized (lock) {
            return ((ImageReader) imageReader).getHeight();
        }
    }

    @Override
    public int getImageFormat2() {
        synchronized (lock) {
            return ((ImageReader) imageReader).getImageFormat();
        }
    }

    @Override
    public int getMaxImages2() {
        synchronized (lock) {
            return ((ImageReader) imageReader).getMaxImages();
        }
    }

    @Override
    public ImageProxy acquireLatestImage2() {
        synchronized (lock) {
            Image image = null;
            try {
                image = ((ImageReader) imageReader).acquireLatestImage();
            } catch (RuntimeException e) {
                // An uninitialized reader context is treated as "no image available".
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }

            if (image != null) {
                return CameraCoreBridge.newAndroidImageProxy(image);
            } else {
                return null;
            }
        }
    }

    @Override
    public ImageProxy acquireNextImage2() {
        synchronized (lock) {
            Image image = null;
            try {
                image = ((ImageReader) imageReader).acquireNextImage();
            } catch (RuntimeException e) {
                // An uninitialized reader context is treated as "no image available".
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }

            if (image != null) {
                return CameraCoreBridge.newAndroidImageProxy(image);
            } else {
                return null;
            }
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            ((ImageReader) imageReader).close();
        }
    }

    @Override
    public Surface getSurface2() {
        synchronized (lock) {
            return ((ImageReader) imageReader).getSurface();
        }
    }

    @Override
    public void setOnImageAvailableListener2(OnImageAvailableListener listener, Executor executor) {
        synchronized (lock) {
            unRegistered = false;
            ((ImageReader) imageReader).setOnImageAvailableListener(new ImageAvailableCallback(this, executor, listener), ResultUtils.getCallbackHandler());
        }
    }

    // The interface's minified names (as CoreRepository implements them) hand on to the descriptive ones above.
    @Override
    public int c() {
        return getHeight2();
    }

    @Override
    public int e() {
        return getImageFormat2();
    }

    @Override
    public ImageProxy i() {
        return acquireLatestImage2();
    }

    @Override
    public int j() {
        return getMaxImages2();
    }

    @Override
    public int n() {
        return getWidth2();
    }

    @Override
    public ImageProxy o() {
        return acquireNextImage2();
    }

    @Override
    public Surface getSurface() {
        return getSurface2();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        setOnImageAvailableListener2(listener, executor);
    }

    /**
     * Linear search that returns the first streak whose campaign id equals id under
     * RuntimeChecks.areEqual, or null when the list is null or nothing matches.
     */
    public CampaignStreak findStreak(String id) {
        List list = (List) getStreaks().getValue();
        if (list != null) {
            for (Object item : list) {
                CampaignStreak streak = (CampaignStreak) item;
                if (RuntimeChecks.areEqual(streak.getCampaignId(), id)) {
                    return streak;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty list when the feature setting is off. Otherwise it keeps campaigns that
     * started strictly before now and end strictly after now, so a campaign that began yesterday
     * and ends tomorrow is kept. Each check creates its own Date, so the two bounds use slightly
     * different instants.
     */
    public ArrayList getActiveCampaigns() {
        ArrayList list = new ArrayList<>();
        if (((FeatureSettings) AppContainer.getInstance().settings).enabled) {
            List campaigns = (List) (unRegistered && ((FeatureSettings) AppContainer.getInstance().settings).enabled
                    ? (SharedData) ((CampaignsSource) imageReader).data
                    : new ObservableData()).getValue();
            if (campaigns != null) {
                for (CampaignData data : (List<CampaignData>) campaigns) {
                    if (new Date().after(data.getCampaignStart()) && new Date().before(data.getCampaignEnd())) {
                        list.add(data);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Streaks come from the source in lock, while campaigns come from the one in imageReader; the
     * shared data is used only when the setting is on and the flag is set.
     */
    public ObservableData getStreaks() {
        if (((FeatureSettings) AppContainer.getInstance().settings).enabled && unRegistered) {
            return (SharedData) ((CampaignsSource) lock).data;
        }
        return new ObservableData();
    }

    @Override
    public void accept(Object client, Object completion) throws RemoteException {
        zzda locationClient = (zzda) client;
        TaskCompletionSource task = (TaskCompletionSource) completion;
        ListenerKey key;
        boolean removeRemotely;
        Feature feature;
        synchronized (this) {
            key = (ListenerKey) ((ListenerRef) this.imageReader).key;
            removeRemotely = this.unRegistered;
            ListenerRef holder = (ListenerRef) this.imageReader;
            feature = null;
            holder.listener = null;
            holder.key = null;
        }
        if (key == null) {
            task.setResult(Boolean.FALSE);
            return;
        }
        SimpleArrayMap listeners = LocationBridge.listenerTransports(locationClient);
        synchronized (listeners) {
            Object transport = listeners.remove(key);
            if (transport == null) {
                task.setResult(Boolean.FALSE);
            } else {
                LocationBridge.clearTransport(transport);
                if (removeRemotely) {
                    Feature[] features = locationClient.getAvailableFeatures();
                    if (features != null) {
                        for (int index = 0; index < features.length; index++) {
                            Feature candidate = features[index];
                            if ("location_updates_with_callback".equals(candidate.getName())) {
                                feature = candidate;
                                break;
                            }
                        }
                        // Use the callback-based removal when the service supports it
                        if (feature != null && feature.getVersion() >= 1L) {
                            ServiceProxy proxy = LocationBridge.serviceProxy(locationClient);
                            int identityHashCode = System.identityHashCode(transport);
                            // "ILocationListener@" is 18 characters, so the buffer exactly fits
                            // the tag; a hash of 12345 gives a capacity of 23.
                            int capacity = String.valueOf(identityHashCode).length() + 18;
                            String tag = new StringBuilder(capacity).append("ILocationListener@").append(identityHashCode)
                                    .toString();
                            zzdb request = LocationBridge.listenerRequest(1, null, transport, null, tag);
                            Boolean removed = Boolean.TRUE;
                            IBinder callback = LocationBridge.removalCallback(locationClient, removed, task);
                            Parcel parcel = proxy.obtainData();
                            ParcelUtils2.writeTypedObject(parcel, request);
                            parcel.writeStrongBinder(callback);
                            proxy.transact(parcel, 89);
                            // Returning here stops the update-request removal below from also
                            // being sent.
                            return;
                        }
                    }
                    ServiceProxy proxy = LocationBridge.serviceProxy(locationClient);
                    IBinder callback = LocationBridge.updateCallback(Boolean.TRUE, task);
                    zzdf request = LocationBridge.updateRequest(2, null, transport, null, null, callback, null);
                    Parcel parcel = proxy.obtainData();
                    ParcelUtils2.writeTypedObject(parcel, request);
                    proxy.transact(parcel, 59);
                } else {
                    task.setResult(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Must run while the owner is still INITIALIZED, and only once per registry. Observers are
     * added in order, a Recreator first and then the registry's observer, before the registry is
     * marked attached. Setting the flag lets performRestore skip attaching again.
     */
    public void performAttach() {
        SavedStateRegistryOwner owner = (SavedStateRegistryOwner) this.imageReader;
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(owner));
        SavedStateRegistry registry = (SavedStateRegistry) lock;
        if ((Boolean) LibraryFields.get(registry, "attached")) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.addObserver(new RegistryObserver(2, registry));
        LibraryFields.set(registry, "attached", true);
        unRegistered = true;
    }

    /**
     * Attaches first if needed and must run before the owner reaches STARTED, on an attached
     * registry that has not yet been restored. A null bundle still marks the registry restored,
     * with no restored state.
     */
    public void performRestore(Bundle bundle) {
        if (!unRegistered) {
            performAttach();
        }
        Lifecycle lifecycle = ((SavedStateRegistryOwner) this.imageReader).getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
        }
        SavedStateRegistry registry = (SavedStateRegistry) lock;
        if (!(Boolean) LibraryFields.get(registry, "attached")) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (registry.isRestored()) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        LibraryFields.set(registry, "restoredState", bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null);
        LibraryFields.set(registry, "isRestored", true);
    }

    /**
     * Starts from any restored state, so entries for components that have not registered again are
     * kept. Each registered provider's saveState then goes under its key, overwriting restored
     * entries with the same key. Nothing is written to outBundle when the result is empty.
     */
    public void performSave(Bundle outBundle) {
        SavedStateRegistry registry = (SavedStateRegistry) lock;
        Bundle bundle = new Bundle();
        Bundle restoredState = (Bundle) LibraryFields.get(registry, "restoredState");
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        SafeIterableMap components = (SafeIterableMap) LibraryFields.get(registry, "components");
        // The iterator also covers entries added while the loop runs.
        SafeIterableMap.IteratorWithAdditions iterator = components.iteratorWithAdditions();
        ((WeakHashMap) LibraryFields.get(components, "mIterators")).put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        if (!bundle.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }

    public String getStringValue() {
        return (String) imageReader;
    }

    /**
     * The flag starts false, so the first performRestore call attaches the registry.
     */
    public ImageReaderWrapper(SavedStateRegistryOwner owner) {
        this.imageReader = owner;
        this.lock = new SavedStateRegistry();
    }

    /**
     * The flag starts true, in the same state clearOnImageAvailableListener leaves it, until a
     * listener is set.
     */
    public ImageReaderWrapper(ImageReader imageReader) {
        this.lock = new Object();
        this.unRegistered = true;
        this.imageReader = imageReader;
    }

    public ImageReaderWrapper() {}

    /** The DynamicRangeResolver role: one camera's characteristics and the dynamic ranges they report. */
    public Object state;
    public Object cameraCharacteristics;

    public ImageReaderWrapper(androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat cameraCharacteristics) {
        this.cameraCharacteristics = cameraCharacteristics;
        this.state = TypedHolder.fromCharacteristics(cameraCharacteristics);
    }
}
