/*
 * Acts as a general callback whose one field, target, holds the object each method works on,
 * mostly by casting it to that method's type: a profile view model, a trip tracker, a list of weak
 * component references, a trip-start detector, a Toolbar, a screen component, a Location, a logger
 * host or a PendingIntent. A method only works on an instance built around its matching target,
 * because a target of any other type makes the cast throw ClassCastException. addComponent,
 * canProceed and stopComponents share the ArrayList made by the int constructor with 8, and they
 * lock on it. logEvent writes the screen preferences that hasLastSent and shouldRefresh later
 * read.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;
import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarBridge;
import androidx.viewpager2.widget.ViewPager2;

import com.privilia.core.data.device.wifi.WifiEventRecorder;
import com.privilia.intsdk.model.data.DrvLocation;
import com.targatelematics.targadrive.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ComponentListener implements SuspendBlock, MenuBuilder.Callback, RemoteCall, DrvLocationListener, AccessibilityCommand, PairConsumer, ScreenTracker {
    /**
     * Assigned only by the constructors or from outside; no method here reassigns it.
     */
    public Object target;

    public ComponentListener(Object obj) {
        this.target = obj;
    }

    /**
     * Any non-blank String is taken as the driver's new avatar URL; null, another type or a blank
     * string shows the network error built from the view model's strings.
     */
    @Override
    public void onResult(Object result) {
        boolean isString = result instanceof String;
        ProfileViewModel viewModel = (ProfileViewModel) this.target;
        if (isString && !StringHelper.isBlank((CharSequence) result)) {
            // Loading is cleared on both branches, and when no driver record matches the stored
            // GUID this is the only effect, with no error shown.
            viewModel.setLoading(null);
            UserItemRepository driverRepository = ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository();
            SessionManager2.getInstance();
            String driverGuid = AppServices.userData.getDriverGuid();
            // The lookup uses the repository from the app container, while the coroutine below
            // uses the view model's own driverRepository field.
            DriverData driverDataFindByGuid = driverRepository.findByGuid(driverGuid);
            if (driverDataFindByGuid != null) {
                driverDataFindByGuid.setAvatarUrl((String) result);
                UserItemRepository repository = viewModel.driverRepository;
                Object value = ((MutableStateFlow) repository.currentDriver).getValue();
                // LaunchBlock is started only when the current-driver flow holds a value, and it
                // receives that value; the client refresh below runs either way.
                if (value != null) {
                    LaunchBlock launchBlock = new LaunchBlock(repository, value, null);
                    CameraPhotoHelper.launchCoroutine((CoroutineScope) repository.scope, null, launchBlock, 3);
                }
                AppServices components = AppServices.INSTANCE;
                AppServices.getNetworkManager().getClient(RequestType2.JSON).refresh();
            }
        } else {
            viewModel.setLoading(null);
            NetworkStatus networkStatus = viewModel.strings;
            viewModel.showError(networkStatus.getString(R.string.network_error_message_title), networkStatus.getString(R.string.network_error_message_explanation_text));
        }
    }

    /**
     * The next index comes from the passed view, but the pager that moves is the one reached
     * through the target's this$0 field, and it moves only while it accepts user input; for
     * example, current item 2 becomes 3. Returns true even when no page changed.
     */
    @Override
    public boolean onNavigateNext(View navView) {
        int currentItem = ((ViewPager2) navView).getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) LibraryFields.get(this.target, "this$0");
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(currentItem, true);
        }
        return true;
    }

    /**
     * The shared state is flagged active and given the duration before the controller's running
     * state is set to TRUE, so both fields are already written when the flag changes.
     */
    @Override
    public void onDurationSet(long duration) {
        TripTracker2 tripTracker2 = (TripTracker2) this.target;
        TrackerState state = tripTracker2.state;
        state.active.set(true);
        state.duration = duration;
        tripTracker2.controller.getRunningState().update(Boolean.TRUE);
    }

    // False while an active component of a lower-ordered type is registered.
    public boolean canProceed(ComponentType componentType) {
        // Each type ordered before the given one (by declaration order, through compareTo) is
        // checked in turn, with the lock taken once per type. With types declared A, B, C, asking
        // for C checks A and then B, while asking for A checks nothing and returns true.
        for (ComponentType componentType2 : ComponentType.values()) {
            if (componentType2.compareTo(componentType) < 0) {
                ArrayList arrayList = (ArrayList) this.target;
                boolean active = false;
                synchronized (arrayList) {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        TrackedComponent component = (TrackedComponent) ((WeakReference) next).get();
                        // A cleared reference gives null, which never equals a type, so it is
                        // skipped; only the first live entry of the type decides, so a later
                        // active entry of the same type is not seen.
                        if ((component != null ? component.getType() : null) == componentType2) {
                            active = component.isActive();
                            break;
                        }
                    }
                }
                if (active) {
                    return false;
                }
            }
        }
        return true;
    }

    /** canProceed under the name the prompts (RateUsComponent) ask it by. */
    public boolean canShow(ComponentType componentType) {
        return canProceed(componentType);
    }

    /** canProceed under the name the trip-end hook (TripEndedListener) asks it by. */
    public boolean isEnabled(ComponentType componentType) {
        return canProceed(componentType);
    }

    /**
     * Prunes entries whose component has been collected, then appends a weak reference, so the
     * list never keeps a component alive. Duplicates are not checked: registering the same
     * component twice stores two entries.
     */
    public void addComponent(TrackedComponent component) {
        synchronized ((ArrayList) this.target) {
            // Walks from the end so that a removal never shifts an index not yet visited.
            for (int size = ((ArrayList) this.target).size() - 1; -1 < size; size--) {
                if (((WeakReference) ((ArrayList) this.target).get(size)).get() == null) {
                    ((ArrayList) this.target).remove(size);
                }
            }
            ((ArrayList) this.target).add(new WeakReference(component));
        }
    }

    /** addComponent under the name the prompts (RateUsComponent) register by. */
    public void register(TrackedComponent component) {
        addComponent(component);
    }

    /**
     * A prompt of this type is about to show (RateUsComponent's and MainActivity's name): the other components are
     * stopped as stopComponents does before a prompt, so the two don't show together.
     */
    public void setShowing(ComponentType componentType) {
        stopComponents(componentType);
    }

    /**
     * Unlike canProceed, this reaches every live, active entry of the lower types, not only the
     * first entry of each type.
     */
    public void stopComponents(ComponentType componentType) {
        synchronized ((ArrayList) this.target) {
            Iterator it = ((ArrayList) this.target).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                TrackedComponent component = (TrackedComponent) ((WeakReference) next).get();
                if (component != null && component.isActive() && component.getType().compareTo(componentType) < 0) {
                    // stop() runs with the lock held and the iterator open, so adding or removing
                    // list entries from it can make the iterator throw
                    // ConcurrentModificationException.
                    component.stop();
                }
            }
        }
    }

    /**
     * Each fix replaces the detector's last location before a speed_check start event is recorded
     * with the same location.
     */
    @Override
    public void onLocation(DrvLocation location) {
        ((TripStartDetector) this.target).lastLocation = location;
        WifiEventRecorder.record(SessionType.speed_check, ConnectionState.start, location);
    }

    /**
     * Returns false when the toolbar has no menu callback, so the item stays unhandled.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuWrapper, MenuItem menuItem) {
        MenuBuilder.Callback menuHandler = ToolbarBridge.menuBuilderCallback((Toolbar) this.target);
        return menuHandler != null && menuHandler.onMenuItemSelected(menuWrapper, menuItem);
    }

    /**
     * After the scheduler checks, a component that is not disabled turns the page id and params
     * into a relative URI and stores it with the current wall-clock time. For example, an empty
     * page id with params {tab=trips} gives "auto?tab=trips".
     */
    public void logEvent(String pageId, Bundle params) {
        ScreenComponent screenComponent = (ScreenComponent) this.target;
        ScreenScheduler scheduler = screenComponent.scheduler;
        ScreenComponent.checkRegistered(scheduler);
        scheduler.checkThread();
        if (!screenComponent.isDisabled()) {
            String uri;
            // Empty params give no URI even when a page id is set, so such a visit leaves both
            // stored values unchanged.
            if (params.isEmpty()) {
                uri = null;
            } else {
                String path = pageId.isEmpty() ? "auto" : pageId;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                ScreenPreferences preferences = screenComponent.preferences;
                ScreenComponent.checkInitialized(preferences);
                // The URI is written before the timestamp, and lastSentAt is the value that
                // hasLastSent and shouldRefresh read.
                preferences.lastScreenUri.set(uri);
                ScreenComponent.checkInitialized(preferences);
                long jCurrentTimeMillis = System.currentTimeMillis();
                preferences.lastSentAt.set(jCurrentTimeMillis);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        LocationListenerHolder holder = (LocationListenerHolder) obj;
        Location location = (Location) this.target;
        LocationListener listener = holder.listener;
        // An unset listener makes Intrinsics throw UninitializedPropertyAccessException, so the
        // throw null after it never runs.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onLocationChanged(location);
    }

    /**
     * The channel comes from the level's ordinal: 0 goes to debug and 3 to verbose, while 2 and
     * any other unlisted ordinal go to info. Ordinals 1 and 4 split three ways, with internal
     * checked before present; for example, ordinal 1 with internal and present both false goes to
     * errorMissing.
     */
    public void sendEvent(LogLevel logLevel, String eventName, List args, boolean internal, boolean present) {
        int ordinal = logLevel.ordinal();
        LoggerHost host = (AppId) this.target;
        LogChannel channel;
        switch (ordinal) {
            case 0:
                channel = host.getLogger().debug;
                break;
            case 1:
                if (internal) {
                    channel = host.getLogger().errorInternal;
                    break;
                }
                if (!present) {
                    channel = host.getLogger().errorMissing;
                    break;
                }
                channel = host.getLogger().error;
                break;
            case 4:
                if (internal) {
                    channel = host.getLogger().warningInternal;
                    break;
                }
                if (!present) {
                    channel = host.getLogger().warningMissing;
                    break;
                }
                channel = host.getLogger().warning;
                break;
            case 3:
                channel = host.getLogger().verbose;
                break;
            default:
                channel = host.getLogger().info;
                break;
        }
        // Only one to three arguments are passed on, and zero or more than three arguments log the
        // event name alone. The name goes last for one or two arguments and first for three.
        int size = args.size();
        if (size == 1) {
            channel.logOne(args.get(0), eventName);
            return;
        }
        if (size != 2) {
            if (size != 3) {
                channel.log(eventName);
                return;
            }
            channel.logThree(eventName, args.get(0), args.get(1), args.get(2));
            return;
        }
        channel.logTwo(args.get(0), args.get(1), eventName);
    }

    /**
     * The toolbar's menu host prepares the menu only while the overflow menu is not showing; the
     * mode change is then forwarded to the callback if there is one.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuWrapper) {
        Toolbar toolbar = (Toolbar) this.target;
        if (!toolbar.isOverflowMenuShowing()) {
            ToolbarBridge.menuHostHelper(toolbar).onPrepareMenu(menuWrapper);
        }
        MenuBuilder.Callback menuHandler = ToolbarBridge.menuBuilderCallback(toolbar);
        if (menuHandler != null) {
            menuHandler.onMenuModeChange(menuWrapper);
        }
    }

    /**
     * A stored zero or negative time reads as never sent.
     */
    public boolean hasLastSent() {
        ScreenPreferences preferences = ((ScreenComponent) this.target).preferences;
        ScreenComponent.checkInitialized(preferences);
        return preferences.lastSentAt.get() > 0L;
    }

    /**
     * False before any send. After that, true once the elapsed milliseconds strictly exceed the
     * configured interval: sent at 1,000,000 and now 1,090,000 with an interval of 60,000 gives
     * 90,000 > 60,000, so true, while an elapsed time equal to the interval gives false.
     */
    public boolean shouldRefresh() {
        if (!hasLastSent()) {
            return false;
        }
        ScreenComponent screenComponent = (ScreenComponent) this.target;
        long jCurrentTimeMillis = System.currentTimeMillis();
        ScreenPreferences preferences = screenComponent.preferences;
        ScreenComponent.checkInitialized(preferences);
        long elapsed = jCurrentTimeMillis - preferences.lastSentAt.get();
        ConfigKey flag = ConfigKey.screenRefreshInterval;
        return elapsed > screenComponent.config.getLong(null, flag);
    }

    /**
     * The TaskCompletionSource is wrapped into a status callback binder, and the target
     * PendingIntent and then that binder are written into the parcel before the transaction is
     * sent.
     */
    @Override
    public void accept(Object obj, Object obj2) throws android.os.RemoteException {
        TaskCompletionSource resultCallback4 = (TaskCompletionSource) obj2;
        GmsClient client = (com.google.android.gms.internal.location.zzda) obj;
        MultiPurposeAdapter multiPurposeAdapter = new MultiPurposeAdapter(resultCallback4);
        StatusCallbackBinder binder = new StatusCallbackBinder(multiPurposeAdapter);
        RemoteProxy proxy = (LocationManagerServiceProxy) client.getService();
        Parcel parcel = proxy.obtainData();
        ParcelUtils2.writeTypedObject(parcel, (PendingIntent) this.target);
        parcel.writeStrongBinder(binder);
        proxy.transact(parcel, 73);
    }

    /**
     * Only 8 yields the ArrayList the component methods cast to; any other value gives a
     * LinkedHashSet, which those methods cannot use.
     */
    public ComponentListener(int i) {
        switch (i) {
            case 8:
                this.target = new ArrayList();
                break;
            default:
                this.target = new LinkedHashSet();
                break;
        }
    }

    /**
     * From API 30 on, the controller's view field is set again after construction.
     */
    public ComponentListener(View view) {
        if (Build.VERSION.SDK_INT < 30) {
            this.target = new MultiPurposeAdapter(4, view);
            return;
        }
        InsetsControllerApi30 controller = new InsetsControllerApi30(4, view);
        controller.view = view;
        this.target = controller;
    }

    public ComponentListener() {
    }
}
