package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicle identification manager's event sink: a live value whose items list collects the
 * connection events of the trip (TypedHolder.onDeviceEvents appends to it after each diff).
 */
public class ConnectionEventSink extends EventBuffer<List<ConnectionEvent>> {
    public final ArrayList<ConnectionEvent> items = new ArrayList<>();

    /** The events collected so far, as the live value. */
    public void publish() {
        postValue(new ArrayList<>(items));
    }
}
