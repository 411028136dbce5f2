/*
 * Callback object implementing several interfaces, where the target given at construction decides
 * which method is meaningful. Each method casts target to the type it needs: a permission helper,
 * a swipe behavior, a map screen, a trip recorder, a clock provider, a location settings request
 * or an upload owner. A call made with a target of another type fails with ClassCastException.
 * kind only branches inside onResult. The no-argument and thread-factory constructors fix kind at
 * 1 and 5, with a default handler or a thread pool as the target.
 */
package unnamed;

import com.google.android.material.behavior.BehaviorBridge;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.location.LocationSettingsRequest;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.core.stats.StatsData;
import com.privilia.ui.activities.tools.ToolMapScreen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallback implements ValueProvider, SwipeCallback, GoogleMap.OnMapLongClickListener, ClickCallback, Action2, PairConsumer, HttpResponseCallback
{
    /**
     * Read only by onResult: 3 selects the stored-stats branch, and every other value selects the
     * trip-type branch.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Posts SUCCESS to the PermissionHelper target at once, with no checks.
     */
    @Override
    public void run()
    {
        ((PermissionHelper)this.target).postStatus(TaskResult.SUCCESS);
    }

    @Override
    public boolean onDismiss(View view)
    {
        SwipeDismissBehavior<?> swipe = (SwipeDismissBehavior<?>)this.target;

        // Views the behavior will not dismiss stay where they are, and the call reports false.
        if (!swipe.canSwipeDismissView(view))
            return false;

        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        final int direction = BehaviorBridge.swipeDirection(swipe);
        final boolean isStart;

        // Picks the side the view leaves from: start-to-end in RTL and end-to-start in LTR move it
        // left. Every other combination, including any other swipe direction setting, moves it
        // right.
        if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
            isStart = rtl;
        else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START)
            isStart = !rtl;
        else
            isStart = false;

        // Shifts by one full width. A 300-pixel view moving left gets -300, which puts it entirely
        // beside its old place before it is made transparent.
        int pixelMove = isStart ? -view.getWidth() : view.getWidth();

        view.offsetLeftAndRight(pixelMove);
        view.setAlpha(0.0F);

        // The listener hears of the dismissal only after the view has been moved and hidden, and
        // only if one is set.
        if (swipe.getListener() != null)
            swipe.getListener().onDismiss(view);

        return true;
    }

    @Override
    public void onMapLongClick(LatLng location)
    {
        ToolMapScreen map = (ToolMapScreen)this.target;
        // Acts only when a mock marker already exists. That marker is replaced by a draggable one
        // at the pressed point, its info window is opened, and its coordinates are shown as
        // "latitude ,longitude".
        if (map.mockMarker != null)
        {
            // The old marker is removed before the new one is added, so the map keeps a single
            // mock marker.
            map.mockMarker.remove();

            MarkerOptions mo = new MarkerOptions();
            mo.position(location);
            mo.title("Mock Point");
            mo.draggable(true);

            map.mockMarker = map.map.addMarker(mo);
            map.mockMarker.showInfoWindow();

            map.mockCoordsView.setVisibility(View.VISIBLE);
            map.mockCoordsView.setText(map.mockMarker.getPosition().latitude + " ," + map.mockMarker.getPosition().longitude);
        }
    }

    public void stopDrivingService()
    {
        Analytics.getInstance().log(AnalyticsEvent2.debug , "driving - crsh dtct , stp service");
        TripRecorder3 recorder = (TripRecorder3)this.target;
        // Shutdown order: sensor collectors and end handler, then data collection, then crash
        // detection if present, and last the recording service.
        recorder.stopSensorCollectors();
        recorder.stopEndHandler();

        TripRecorder2 collector = recorder.dataCollector;
        // If dataCollector was never set, this throws UninitializedPropertyAccessException before
        // stopDataCollection is reached.
        if (collector == null)
            Intrinsics.throwUninitializedPropertyAccessException("dataCollector");

        collector.stopDataCollection();

        if (recorder.getCrashDetectionHelper() != null)
            recorder.getCrashDetectionHelper().stopListening();

        recorder.stopRecordingService();
    }

    public boolean checkStopCondition()
    {
        ScreenComponent dialog = (ScreenComponent)this.target;
        // True only when the dialog's name is null or empty and its logger accepts level 3. A
        // dialog with a name always yields false.
        if (TextUtils.isEmpty(dialog.name))
        {
            MeasurementLogger logger = dialog.logger;
            ScreenComponent.checkInitialized(logger);
            if (logger.isLoggable(3))
                return true;
        }
        return false;
    }

    /**
     * Hands every argument unchanged to the TimedContext target.
     */
    @Override
    public void onResponse(String url, int responseCode, IOException exception, byte[] body, Map headers)
    {
        ((TimedContext)this.target).handleResponse(url, responseCode, exception, body, headers);
    }

    @Override
    public Object get()
    {
        // Builds one PriorityConfig per JobPriority. DEFAULT gets 30000 and 86400000, HIGHEST gets
        // 1000 and 86400000, and VERY_LOW gets 86400000 for both plus a DEVICE_IDLE constraint.
        // The first two have no constraints.
        final HashMap<JobPriority, PriorityConfig> executors = new HashMap<JobPriority, PriorityConfig>();

        JobPriority priority = JobPriority.DEFAULT;
        final long normalizedExpirationFactor = 86400000;
        executors.put(priority, new PriorityConfig(30000L, normalizedExpirationFactor, Collections.<JobConstraint>emptySet()));

        priority = JobPriority.HIGHEST;
        final long normalizedExpiration = 86400000;
        executors.put(priority, new PriorityConfig(1000L, normalizedExpiration, Collections.<JobConstraint>emptySet()));

        priority = JobPriority.VERY_LOW;
        final long normalizedBufferFactor = 86400000;
        executors.put(priority, new PriorityConfig(normalizedBufferFactor, normalizedBufferFactor, Collections.unmodifiableSet(new HashSet(Arrays.asList(JobConstraint.DEVICE_IDLE)))));

        ValueProvider parentComponent = (ValueProvider)target;
        // The target is a provider whose get() yields the Clock. A null clock throws
        // NullPointerException before the config is built.
        Clock parent = (Clock)parentComponent.get();

        if (parent == null)
            throw new NullPointerException("missing required property: clock");

        // Requires an entry for every JobPriority constant. If the enum has more than the three
        // keys added above, this throws IllegalStateException.
        if (executors.keySet().size() < JobPriority.values().length)
            throw new IllegalStateException("Not all priorities have been configured");

        new HashMap<>();

        return new SchedulerConfig(parent, executors);
    }

    @Override
    public void accept(Object deviceInfo, Object taskCompletionSource) throws android.os.RemoteException
    {
        ResultCallback4 completionSource = (ResultCallback4)taskCompletionSource;
        GmsClient client = (zzda)deviceInfo;

        LocationSettingsRequest sa = (LocationSettingsRequest)this.target;
        // A null request fails here with IllegalArgumentException before any parcel is written.
        Preconditions.checkArgument(sa != null, "locationSettingsRequest can't be null");

        RemoteProxy proxy = (LocationManagerServiceProxy)client.getService();
        LocationCallbackStub2 callback = new LocationCallbackStub2(0, completionSource);
        // Writes the request, the callback binder and a null string in that order, then sends the
        // parcel with transaction code 63. The service reads the fields in the same order.
        Parcel parcel = proxy.obtainParcel();
        ParcelUtils2.writeTypedObject(parcel, sa);
        parcel.writeStrongBinder(callback);
        parcel.writeString(null);
        proxy.transact(parcel, 63);
    }

    @Override
    public void onResult(UploadResult result)
    {
        // kind 3 treats the target as a Dispatcher that stores stats. Every other kind treats it
        // as a TripTypeHolder that applies backend trip types.
        switch(kind)
        {
            case 3:
                Intrinsics.checkNotNullParameter(result, "result");
                final Dispatcher owner = (Dispatcher)this.target;

                // A null owner skips everything, including the status post.
                if (owner != null)
                {
                    // Class.cast returns null for null data and throws ClassCastException for data
                    // of any other type.
                    StatsData stats = (StatsData)StatsData.class.cast(result.data);

                    PrimaryHolder ssa = (PrimaryHolder)owner.primary;

                    // Missing stats report FAILED. Present stats always end in SUCCESS, whether or
                    // not anything is written.
                    if (stats == null)
                        ssa.receiver.postStatus(TaskResult.FAILED);
                    else
                    {
                        ConsentHandler sta;
                        sta = (ConsentHandler)owner.secondary;

                        String serStats = ((StorageManager)sta.state).getString("p_st_ke");
                        StatsData serial = StatsData.fromJson2(serStats);

                        // Stats equal to the copy already stored under p_st_ke are not written
                        // again. Different or unreadable stored stats are overwritten with the new
                        // JSON.
                        if (serial != null && serial.equals(stats))
                            ssa.receiver.postStatus(TaskResult.SUCCESS);
                        else
                        {
                            String stat = AppServices.getGson().toJson(stats);

                            ((StorageManager)sta.state).putString("p_st_ke" , stat , false);
                            ssa.receiver.postStatus(TaskResult.SUCCESS);
                        }
                    }
                }

                break;

            default:
                Intrinsics.checkNotNullParameter(result, "result");

                TripTypeHolder sb = (TripTypeHolder)this.target;

                // A null holder skips both the update and the status post.
                if (sb != null)
                {
                    JSONArray trips = (JSONArray)JSONArray.class.cast(result.data);
                    // Null data counts as an empty array, which takes the empty branch below.
                    if (trips == null) trips = new JSONArray();

                    // An empty array is only logged. In both branches the helper is then told
                    // SUCCESS, even if parsing stopped partway.
                    if(trips.length() > 0)
                    {
                        Analytics.getInstance().log(AnalyticsEvent2.debug , "trip types: updating " + trips.length() + "  trips");
                        AppServices.applicationApi.log("trip types: updating " + trips.length() + "  trips");

                        // detection timestamp, type and reason of each trip
                        ArrayList<TripTypeEntry> trip_data = new ArrayList<TripTypeEntry>();
                        // The try wraps the whole loop, so one malformed entry (for example one
                        // with no detection_ts) also stops every entry after it.
                        try
                        {
                            for(int index = 0 ; index < trips.length();index++)
                            {
                                JSONObject tdata = trips.getJSONObject(index);
                                if(tdata != null)
                                {
                                    final long detection_ts = tdata.getLong("detection_ts");
                                    final int ttype = tdata.getInt("type");

                                    String reason = "";

                                    // reason stays an empty string when the key is absent or holds
                                    // JSON null.
                                    if(tdata.has("reason") && !tdata.isNull("reason"))
                                    {
                                        reason = tdata.getString("reason");
                                    }

                                    TripTypeEntry te = new TripTypeEntry(Long.valueOf(detection_ts) , Integer.valueOf(ttype) , reason);
                                    trip_data.add(te);
                                }
                            }
                        } catch (JSONException e) {
                            // keep the entries parsed so far
                            Analytics.getInstance().log(AnalyticsEvent2.debug , " trip types parsing failed error: " + e.getMessage());
                            AppServices.applicationApi.log("trip types:parsing failed error: " + e.getMessage() + " str:" + trips);
                        }

                        ArrayList<BaseTripData> our_trips = AppServices.tripStorageRepo.collectTrips();
                        // Local trips are keyed by start timestamp so each backend entry can be
                        // matched by its detection_ts. If two local trips share a start, the later
                        // one in the list wins.
                        HashMap<Long , BaseTripData> our_trip_data = new HashMap<Long , BaseTripData>();

                        for(BaseTripData td: our_trips)
                        {
                            our_trip_data.put(td.getStartTs() , td);
                        }

                        for(TripTypeEntry te : trip_data)
                        {
                            if(our_trip_data.containsKey(te.startTs))
                            {
                                BaseTripData trip = our_trip_data.get(te.startTs);

                                if(trip!=null)
                                {
                                    // A trip the user has classified keeps its own type; the
                                    // backend type is only reported, with status usr.
                                    if(trip.isMarkedByUser())
                                    {
                                        String userName = String.valueOf(AppServices.userData.getUserId());
                                        String trip_type = Encoder.tripTypeName((Integer) te.type);

                                        Encoder.reportTripType(userName + "_" + te.startTs, "backend" , trip_type , "usr");
                                        AppServices.applicationApi.log("trip with start " + te.startTs + " marked by user");
                                    }
                                    else
                                    {
                                        // Otherwise the type, the changed mark and the reason are
                                        // updated, the result is reported as ok, and the trip is
                                        // saved.
                                        trip.setType((Integer) te.type);
                                        trip.markTypeChanged();
                                        trip.setTypeReason((String) te.reason);

                                        String userName = String.valueOf(AppServices.userData.getUserId());
                                        String trip_type = Encoder.tripTypeName((Integer) te.type);
                                        Encoder.reportTripType(userName + "_" + te.startTs, "backend" , trip_type , "ok");

                                        AppServices.applicationApi.log("Trip date : duration : " +  trip.getDuration() + " ; distance : "
                                                + trip.getDistance() + " ||| Trip type Changed to " + te.type);

                                        AppServices.tripStorageRepo.saveTrip(trip , true);
                                    }
                                }

                            }
                            else
                            {
                                // Backend entries with no local trip at that start are reported as
                                // not found and otherwise ignored.
                                String userName = String.valueOf(AppServices.userData.getUserId());
                                String trip_type = Encoder.tripTypeName((Integer) te.type);
                                Encoder.reportTripType(userName + "_" + te.startTs, "backend" , trip_type , "not found");

                                AppServices.applicationApi.log("trip with start " + te.startTs + " not found");
                            }
                        }
                        // The log is flushed once, after every entry has been handled.
                        AppServices.applicationApi.flush();
                    }
                    else
                    {
                        Analytics.getInstance().log(AnalyticsEvent2.debug , "trip types: failed error: trips - Empty");
                        AppServices.applicationApi.log("trip types: failed error: trips - Empty");
                    }

                    ((PermissionHelper)sb.helper).postStatus(TaskResult.SUCCESS);
                }
                break;
        }
    }

    public MultiCallback()
    {
        // Default form: kind 1, with the shared CoroutineFailureHandler default handler as the
        // target.
        this.kind = 1;
        this.target = CoroutineFailureHandler.defaultHandler;
    }

    public MultiCallback(NamedThreadFactory3 threadFactory)
    {
        this.kind = 5;
        // No core threads and a SynchronousQueue: each task goes to an idle thread or a newly made
        // one, and threads left idle for 60 seconds end.
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
