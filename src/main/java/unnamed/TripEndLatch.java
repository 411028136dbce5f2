package unnamed;

import java.util.List;

/**
 * The steps of a trip's end that wait on each other (TripDetector2 sets the recorder's startLatch to 2 and builds
 * them around the end callback). Kind 7: one of the two is done (the device events, or the upload queue
 * flushed); it counts the recorder's latch down and, at zero, runs the end callback, as BleTagManager.cancelScan
 * does with the latch. Kind 8: the device-event source's registration, which hands the events the collector (host)
 * kept on to its trip's session (written into the trip file's "device_events"), then runs the kind 7 step it holds.
 */
public final class TripEndLatch implements Runnable {
    public final int kind;
    public final Object host;
    public final Object target;

    public TripEndLatch(int kind, Object host, Object target, boolean unused) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                TripRecorder2 recorder = (TripRecorder2) host;
                recorder.startLatch.countDown();
                if (recorder.startLatch.getCount() == 0) {
                    ((Runnable) target).run();
                }
                return;
            }
            case 8:
                SecureStore collector = (SecureStore) host;
                List events = (List) collector.listener;
                synchronized (events) {
                    ((DriveSession) collector.state).syncedEvents.addAll(events);
                    events.clear();
                }
                ((Runnable) target).run();
                return;
        }
    }
}
