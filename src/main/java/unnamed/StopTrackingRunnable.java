/*
 * Runnable that stops manual trip recording for a SensorLocationSource. When the host has a
 * callback, it asks SecureStore to stop the trip recorder with the MANUAL reason, but only if the
 * recorder has not already stopped, and then clears BitFlags.simulatedData.
 */
package unnamed;

import android.content.Context;

public final class StopTrackingRunnable implements Runnable {
    // both variants perform the same stop
    public final int variant;
    public final SensorLocationSource host;

    public StopTrackingRunnable(SensorLocationSource sensorLocationSource, int i) {
        this.variant = i;
        this.host = sensorLocationSource;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // The callback is read when the runnable runs, not when it is built. When the
                // callback is null, nothing happens.
                Dispatcher dispatcher = this.host.callback;
                if (dispatcher != null) {
                    // Skipping an already stopped recorder avoids issuing a second stop.
                    if (!((TripStartState) dispatcher.primary).recorder.stopped) {
                        SecureStore.getInstance().stopTripRecorder((Context) dispatcher.secondary, StopReason.MANUAL);
                    }
                    // The simulated data is cleared even when the recorder had already stopped.
                    BitFlags.simulatedData = null;
                    break;
                }
                break;
            default:
                Dispatcher dispatcher2 = this.host.callback;
                if (dispatcher2 != null) {
                    if (!((TripStartState) dispatcher2.primary).recorder.stopped) {
                        SecureStore.getInstance().stopTripRecorder((Context) dispatcher2.secondary, StopReason.MANUAL);
                    }
                    BitFlags.simulatedData = null;
                    break;
                }
                break;
        }
    }
}
