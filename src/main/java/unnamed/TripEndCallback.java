package unnamed;

/**
 * Kind 20: once what the recorder still has to hand on is done (TripDetector2 builds it for the device events and
 * the upload queue), gives the session its stop reason, sums the trip up (its report figures and TripRecorder2.buildTripSummary; nothing else fills them) and
 * dumps it: the trip file for upload (TripEndWatcher), then the sensor files (the
 * all-sensors collector); the dump's end (DelegatingAdapter.finishTripDump) ends the trip with the given end state.
 */
public final class TripEndCallback implements Runnable {
    public final int kind;
    public final Object recorder;
    public final Object endState;
    public final boolean inContext;

    public TripEndCallback(int kind, Object recorder, Object endState, boolean inContext) {
        this.kind = kind;
        this.recorder = recorder;
        this.endState = endState;
        this.inContext = inContext;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                TripRecorder3 tripRecorder = (TripRecorder3) recorder;
                // The session keeps the trip's stop reason (the trip file's end_trip_reason, the trip record's reason).
                tripRecorder.tripDataSource.status = ((TripEndState) endState).reason;
                // The mode the driver picked on the in-trip screen (DrivingFragment keeps it in SecureStore's holder; NONE,
                // -1, when none was picked) is the trip's chosen mode: the trip file's selected_transportation_mode.
                tripRecorder.tripDataSource.setCurrentIndex(Encoder.typeCode((VehicleType) SecureStore.getInstance().holder));
                tripRecorder.tripDataSource.sampleBuffer.summarize(tripRecorder.tripDataSource);
                tripRecorder.tripDataSource.setTripSummary(tripRecorder.dataCollector.buildTripSummary(tripRecorder.tripDataSource));
                TripEndWatcher watcher = new TripEndWatcher(tripRecorder.tripDataSource, tripRecorder.config, tripRecorder.sensorStore);
                watcher.startTerminatorWatchdog(tripRecorder.dataCollector.allSensorsCollector,
                        new ProxyHolder(new TripInfo((TripEndState) endState), new DrivingManager(tripRecorder), false));
                return;
            }
        }
    }
}
