package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.privilia.core.driving.detection.geo.GWrapper;

import java.util.ArrayList;

/**
 * A callback with several roles chosen by kind:
 * 9, the tag device snapshot a trip session keeps (its device events and device configs);
 * 10, the outcome of adding geofences (payload: the regions, extra: the reason): the added regions
 * are stored, and the outcome is logged;
 * 17, the end of CameraX initialization (payload: the completer, extra: the runtime it hands on).
 * A tag scan session keeps the recorder and its registry in payload and extra.
 */
public final class Callback4 implements FutureCallback<Object> {
    public final int kind;
    public Object payload;
    public Object extra;
    public Object deviceEvents;
    public Object deviceConfigs;
    public Token token;
    public int tokenStatus;

    /** The trailing flag the callers pass is always false and is not kept. */
    public Callback4(int kind, boolean unused) {
        this.kind = kind;
    }

    public Callback4(int kind, Object payload, Object extra, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /** Kind 10: the geofencing client's answer for the requests built from the regions. */
    public void onResult(boolean success, ArrayList geofences, Exception error) {
        ArrayList regions = (ArrayList) payload;
        String reason = (String) extra;
        GeofenceManager manager = GeofenceManager.getInstance();
        if (success) {
            synchronized (manager) {
                StorageManager storage = AppServices.getStorageManager();
                ArrayList ids = manager.loadIdList();
                for (Object item : regions) {
                    GWrapper region = (GWrapper) item;
                    // Stored as loadRegion reads it back: the region's JSON under "g_" + its id.
                    storage.putString("g_" + region.getId(), AppServices.getGson().toJson(region), false);
                    if (!ids.contains(region.getId())) {
                        ids.add(region.getId());
                    }
                }
                manager.saveIdList(ids);
            }
        }
        Analytics.getInstance().log(AnalyticsEvent2.geofence_set, GeofenceManager.buildRegionJsonWithStatus(reason, regions, success).toString());
        if (success) {
            Analytics.getInstance().log(AnalyticsEvent2.geofence_status, GeofenceManager.buildRegionsJson(manager.loadStoredRegions()).toString());
        } else {
            MessageFormatter.logWithPrefix("geo error : ", error != null ? error.getMessage() : null, Analytics.getInstance(), AnalyticsEvent2.debug);
        }
    }

    /** onResult under the name the failure listener calls it by. */
    public void deliver(boolean success, ArrayList geofences, Exception error) {
        onResult(success, geofences, error);
    }

    /** Kind 17: CameraX is initialized; the completer gets the runtime. */
    @Override
    public void onSuccess(Object result) {
        ((CallbackToFutureAdapter.Completer) payload).set(extra);
    }

    @Override
    public void onFailure(Throwable t) {
        ((CallbackToFutureAdapter.Completer) payload).setException(t);
    }

    /** Keeps the token handed on (TaskRunnable kind 26) and its status. */
    public void onToken(Token token, int status) {
        this.token = token;
        this.tokenStatus = status;
    }
}
