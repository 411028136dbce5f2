/*
 * Runs the timed steps of trip-start speed checking, chosen by kind. Kind 0 is the speed-check
 * timeout: after a transition start it holds a wake lock, stops location and schedules kinds 1 and
 * 2 on the stop handler; otherwise it stops detection at once. Kind 1 restarts location and
 * releases the wake lock. Any other kind ends detection after the longer wait.
 */
package unnamed;

import androidx.core.os.HandlerCompat;
import android.content.Context;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class SpeedCheckTimeoutTask implements Runnable {
   public final int kind;
   public final TripStartDetector detector;

   @Override
   public final void run() {
      TripStartDetector detector = this.detector;
      switch (this.kind) {
         case 0: {
            Analytics logger = detector.logger;
            AnalyticsEvent2 debug = AnalyticsEvent2.debug;
            logger.log(debug, "speed check timeout");
            if (detector.startState.persistedState.config == TripState2.TRANSITION) {
               detector.logger.log(debug, "started by transition, do prolongation ,delay: " + detector.sessionState.detection.prolongation.speedCheckDelay);
               CameraMetadataHolder wakeLocks = CameraMetadataHolder.getInstance();
               Context context = ((TripRecorder3) detector.internalProvider.recorder).context;
               TimeUnit unit = TimeUnit.SECONDS;
               // The wake lock lasts speedCheckDelay seconds, converted to milliseconds, which is
               // the same delay used for the kind 2 task.
               wakeLocks.acquireWakeLock(context, "trns_gps_stp_wkl", unit.toMillis(detector.sessionState.detection.prolongation.speedCheckDelay));
               ((TripRecorder3) detector.internalProvider.recorder).locationProvider.stop();
               Handler handler = detector.stopHandler;
               // Both tasks carry string tokens, so they can be identified on the handler. Kind 1
               // runs after gpsDelay seconds, and kind 2 after speedCheckDelay seconds.
               HandlerCompat.postDelayed(handler, new SpeedCheckTimeoutTask(detector, 1), "prlng_gps", unit.toMillis(detector.sessionState.detection.prolongation.gpsDelay));
               HandlerCompat.postDelayed(handler, new SpeedCheckTimeoutTask(detector, 2), "prlng_spch", unit.toMillis(detector.sessionState.detection.prolongation.speedCheckDelay));
            } else {
               TripStats stats = detector.speedCheckStats;
               // No good readings gives NO_LOCATION; otherwise a zero overCount gives NO_SPEED;
               // otherwise TIMEOUT_DEF. For example, goodCount 3 with overCount 0 gives NO_SPEED.
               detector.stopDetection(false, stats.goodCount == 0 ? StopReason.NO_LOCATION : stats.overCount == 0 ? StopReason.NO_SPEED : StopReason.TIMEOUT_DEF);
            }

            return;
         }
         case 1:
            ((TripRecorder3) detector.internalProvider.recorder).locationProvider.start();
            // Releases the wake lock taken in kind 0, using the same tag.
            CameraMetadataHolder.getInstance().releaseWakeLock(((TripRecorder3) detector.internalProvider.recorder).context, "trns_gps_stp_wkl");
            return;
         default: {
            detector.logger.log(AnalyticsEvent2.debug, "speed detection stop - long timeout");
            TripStats stats = detector.speedCheckStats;
            // Same reason rule as the non-transition timeout branch.
            detector.stopDetection(false, stats.goodCount == 0 ? StopReason.NO_LOCATION : stats.overCount == 0 ? StopReason.NO_SPEED : StopReason.TIMEOUT_DEF);
            return;
         }
      }
   }

   public SpeedCheckTimeoutTask(TripStartDetector detector, int kind) {
      this.kind = kind;
      this.detector = detector;
   }
}
