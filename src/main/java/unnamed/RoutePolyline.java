package unnamed;

import com.google.android.gms.maps.LocationSource;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;
import com.privilia.intsdk.model.data.DrvLocation;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the settings for drawing a route, including theme, colour index and stroke width, and
 * builds one polyline spec from a location list.
 */
public final class RoutePolyline extends NetworkViewModel {
    public final long startTime;
    public final Theme theme;
    public final int colorIndex;
    public final int strokeWidth;
    public final UiEventLogger locationSource;
    public final ItemRepository sensorSource;
    public final RemoteAppConfig configRepository;
    public final NetworkStatus networkStatus;
    public final EventBuffer tripCounter;
    public final LiveData speedCounter;
    public final MultiModeLiveData brakeCounter;
    public final LiveData accelCounter;
    public final EventBuffer eventBufferA;
    public final EventBuffer eventBufferB;
    public final AtomicReference pendingResult;
    public final AtomicBoolean cancelled;
    public final SynchronizedLazy lazyHelper;

    public RoutePolyline(long startTime, Theme theme, int colorIndex, int strokeWidth) {
        super();
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.startTime = startTime;
        this.theme = theme;
        this.colorIndex = colorIndex;
        this.strokeWidth = strokeWidth;
        ServiceLocator locator = ServiceLocator.INSTANCE;
        // These collaborators come from static locators at construction, so they must be ready
        // before an instance is created.
        this.locationSource = ServiceLocator.getLocalConfig();
        this.sensorSource = ServiceLocator.getTimeProvider();
        this.configRepository = ((TaggedHolder) SettingsSync.getAppContext().container).getCameraConfig();
        this.networkStatus = ServiceLocator.getRetryPolicy();
        this.tripCounter = new MultiModeLiveData(2);
        this.speedCounter = new MultiModeLiveData(2);
        this.brakeCounter = new MultiModeLiveData(2);
        this.accelCounter = new MultiModeLiveData(2);
        this.eventBufferA = new EventBuffer();
        this.eventBufferB = new EventBuffer();
        this.pendingResult = new AtomicReference();
        this.cancelled = new AtomicBoolean();
        // The helper is built on first access, not here.
        this.lazyHelper = FileUtil.createSynchronizedLazy(new TaskProvider(7, this));
    }

    /** The index of the first item the trip screen shows; the failed trip read records it on tripCounter. */
    public int firstVisibleIndex;

    /** Posts the action to the main thread (ServiceStateHandler's failed request). */
    public final void postAction(Runnable action) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(action);
    }

    /** Runs the action at once on the calling (main) thread (the trip type choice). */
    public final void runAction(Runnable action) {
        action.run();
    }

    /** postError (the screen's error popup) under the name SwitchRevertAction calls. */
    public final void showError(String title, String body) {
        postError(title, body);
    }

    /**
     * Points are copied in list order. A null list gives a spec with no points instead of an
     * error, and the result always holds exactly one spec.
     */
    public final List createPolyline(List locations, int color) {
        List points = new ArrayList();
        Iterator iterator;
        if(locations != null) {
            iterator = locations.iterator();

            while (iterator.hasNext()) {
                DrvLocation location = (DrvLocation) iterator.next();
                points.add(new LatLng(location.lat, location.lon));
            }
        }

        PolylineSpec options = new PolylineSpec();
        iterator = points.iterator();

        while (iterator.hasNext()) {
            LatLng point = (LatLng) iterator.next();
            options.points.add(point);
        }

        options.color = color;
        // A z-index of 2 draws this line above map polylines with a lower z-index.
        options.zIndex = 2.0F;
        // Every spec uses the width fixed at construction, whatever color is passed.
        options.width = this.strokeWidth;
        return ObservableBase.singletonList2(options);
    }
}
