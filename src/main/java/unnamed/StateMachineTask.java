package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observer of the camera's state (TaskRunnable kinds 6 and 7): while active, each new state goes
 * to the preview-stream role of its TripDataExporter.
 */
public final class StateMachineTask implements androidx.lifecycle.Observer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final TripDataExporter exporter;

    public StateMachineTask(TripDataExporter exporter) {
        this.exporter = exporter;
    }

    /** Each new camera state (a StateHolder) goes through kind 7. */
    @Override
    public void onChanged(Object state) {
        new TaskRunnable(this, 7, state).run();
    }
}
