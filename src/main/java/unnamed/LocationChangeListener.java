package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.location.LocationListener;
import android.os.SystemClock;

import com.privilia.intsdk.model.data.DrvLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards platform location fixes to the tracker's subscribers and skips repeated fixes.
 */
public final class LocationChangeListener implements LocationListener {
    public final LocationCollector manager;

    public LocationChangeListener(LocationCollector manager) {
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationCollector manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(location, "it");
        Location local = manager.lastLocation;
        boolean locationChanged;
       // Repeats are detected by fix timestamp only, so a fix with the same time but other
       // coordinates is dropped. The first fix always passes.
       if (local == null || local.getTime() != location.getTime()) {
          locationChanged = true;
       } else {
          locationChanged = false;
       }

       if (locationChanged) {
          final DrvLocation drvLocation = new DrvLocation(location);
          final List subscribers = manager.locationSubscribers;
          Intrinsics.checkNotNullExpressionValue(subscribers, "locationSubscribers");

          // Subscribers are notified from a copy taken under the list's monitor: one that removes
          // itself or adds others on this fix (the speed check handing over to the recording) does
          // not break the loop, and the ones added hear from the next fix on.
          synchronized(subscribers) {

             for (LocationListener3 listener : new ArrayList<LocationListener3>(manager.locationSubscribers)) {
                listener.onLocationChanged(drvLocation);
             }
          }

          // Updated only after every subscriber returns. If a subscriber throws, the fix is not
          // recorded.
          manager.lastLocation = location;
       }

       // Runs for every callback, duplicates included. The delta counts from the previous callback
       // because acquiredAtMs is reset to now; 2500 ms logs sec for 2.5.
       WakeLockManager wakeLockObj = manager.lockManager;
       if (wakeLockObj != null) {
          long now = SystemClock.elapsedRealtime();
          long delta = now - wakeLockObj.acquiredAtMs;
          ModeHandler.logIfEnabled(WakeLockManager.LOCATION_LOG, "LocLockMan", "new location, delta: " + delta + ", sec=" + CoroutineUtils.formatSeconds(delta / 1000.0), false, delta < 1600L, 4);
          wakeLockObj.acquiredAtMs = now;
       }
    }
}
