package unnamed;

/**
 * Kind 20: ends the trip with the given end state once what the recorder still has to hand on is done
 * (TripDetector2 builds it for the device events and the upload queue); the flag is endTrip's inContext.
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
            case 20:
                ((TripRecorder3) recorder).endTrip((TripEndState) endState, inContext);
                return;
        }
    }
}
