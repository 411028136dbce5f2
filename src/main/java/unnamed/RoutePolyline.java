package unnamed;

import com.google.android.gms.maps.LocationSource;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;
import com.privilia.intsdk.model.data.DrvLocation;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.intsdk.model.data.InternalTripEvent;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.HashMap;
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
        this.configRepository = ((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig();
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
        loadTrip();
    }

    /**
     * The trip's map view (its route, speed lines, events and bounds), made on the first read by the trip's route
     * loading (lazyHelper: TaskProvider 7, LambdaDispatcher 5, buildTripRoute): TripDetailMapFragment draws it
     * (TripMapHandler case 0).
     */
    @SuppressWarnings("unchecked")
    public final EventBuffer<MapViewUiModel> getRouteData() {
        return (EventBuffer<MapViewUiModel>) lazyHelper.getValue();
    }
    /** Where the trip started (marker A): its detection location, else its first route point. */
    public final MutableLiveData<DrvLocation> tripStart = new MutableLiveData<>();
    /** Where the trip ended (marker B): its end location, else its last route point. */
    public final MutableLiveData<DrvLocation> tripEnd = new MutableLiveData<>();
    /** The trip's events by TripEventRecord's type codes: 1 accel, 2 brake, 3 corner, 4 excess speed. */
    public final MutableLiveData<List<InternalTripEvent>> accelerationEvents = new MutableLiveData<>();
    public final MutableLiveData<List<InternalTripEvent>> brakingEvents = new MutableLiveData<>();
    public final MutableLiveData<List<InternalTripEvent>> corneringEvents = new MutableLiveData<>();
    public final MutableLiveData<List<InternalTripEvent>> speedSegments = new MutableLiveData<>();

    /**
     * Reads the trip that started at startTime from the trip store (ItemRepository.readFrom, the
     * trip detail screen's source) off the main thread and posts its ends and events.
     */
    public final void loadTrip() {
        sensorSource.readFrom(startTime).subscribeOn(Schedulers.io()).subscribe(this::showTrip, error -> showNoTrip());
    }

    private void showNoTrip() {
        tripStart.postValue(null);
        tripEnd.postValue(null);
        accelerationEvents.postValue(Collections.emptyList());
        brakingEvents.postValue(Collections.emptyList());
        corneringEvents.postValue(Collections.emptyList());
        speedSegments.postValue(Collections.emptyList());
    }

    private void showTrip(BaseTripData trip) {
        List<DrvLocation> points = trip.getDrvLocations();
        DrvLocation start = trip.getTripDetectionLocation();
        if (start == null && points != null && !points.isEmpty()) start = points.get(0);
        tripStart.postValue(start);
        DrvLocation end = trip.getEndDrvLocation();
        if (end == null && points != null && !points.isEmpty()) end = points.get(points.size() - 1);
        tripEnd.postValue(end);
        HashMap<Integer, ArrayList<InternalTripEvent>> events = trip.getEvents();
        accelerationEvents.postValue(eventsOf(events, 1));
        brakingEvents.postValue(eventsOf(events, 2));
        corneringEvents.postValue(eventsOf(events, 3));
        speedSegments.postValue(eventsOf(events, 4));
    }

    private static List<InternalTripEvent> eventsOf(HashMap<Integer, ArrayList<InternalTripEvent>> events, int type) {
        List<InternalTripEvent> list = events == null ? null : events.get(type);
        return list == null ? Collections.emptyList() : list;
    }

    /** Builds the trip detail map's view model from the trip's start time, theme and zoom levels. */
    public static final class Factory implements ViewModelProvider.Factory {
        private final long startTime;
        private final Theme theme;
        private final int colorIndex;
        private final int strokeWidth;

        public Factory(long startTime, Theme theme, int colorIndex, int strokeWidth) {
            this.startTime = startTime;
            this.theme = theme;
            this.colorIndex = colorIndex;
            this.strokeWidth = strokeWidth;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new RoutePolyline(startTime, theme, colorIndex, strokeWidth);
        }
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
