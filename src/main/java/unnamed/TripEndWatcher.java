/*
 * Reacts to a trip ending. start submits a DispatchTask5 with code 23 to the app component.
 * startTerminatorWatchdog registers this watcher and the trip recorder with a ServiceHolder2 and
 * gives it a DelegatingAdapter that holds the proxy. It then arms a 120-second watchdog on the
 * holder's handler and starts processing the holder's queue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TripEndWatcher implements TripListener {
    public final DriveSession tripDataSource;
    public final TripConfig2 callbacks;
    public final TripDataExporter scheduler;

    public TripEndWatcher(DriveSession tripDataSource, TripConfig2 callbacks, TripDataExporter scheduler) {
        // Only tripDataSource is checked for null; callbacks and scheduler may be null.
        Intrinsics.checkNotNullParameter(tripDataSource, "tripDataSource");
        this.tripDataSource = tripDataSource;
        this.callbacks = callbacks;
        this.scheduler = scheduler;
    }

    @Override
    public final void start(MultiTaskHandler multiTaskHandler) {
        AppComponent.getInstance().submit(new DispatchTask5(this, 23, multiTaskHandler));
    }

    public final void startTerminatorWatchdog(TripRecorder tripRecorder, ProxyHolder proxyHolder) {
        ServiceHolder2 executor = new ServiceHolder2(13);
        List terminateFuncs = (List) executor.owner;
        terminateFuncs.add(this);
        terminateFuncs.add(tripRecorder);
        DelegatingAdapter rawLambda = new DelegatingAdapter(17, proxyHolder);
        executor.source = rawLambda;

        if (terminateFuncs.isEmpty()) {
            ((DelegatingAdapter) executor.source).finishTripDump(false);
        } else {
            ((AtomicBoolean) executor.cache).set(true);
            Handler version = (Handler) executor.store;
            // Removing every pending callback first keeps only one watchdog timeout queued, even
            // if this method runs again.
            version.removeCallbacksAndMessages(null);
            // The delay is 120000 ms, which is the 120 seconds written to the log below.
            version.postDelayed(new WatchdogRunnable(executor, 0), 120000L);

            Analytics.getInstance().log(AnalyticsEvent2.develop, "driving - strt terminator watch dog sec: 120");

            executor.processQueue();
        }
    }
}
