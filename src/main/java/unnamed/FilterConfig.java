package unnamed;

import java.util.ArrayList;

/**
 * The distracted-driving events log of a trip: every monitor (headset, Bluetooth, calls, speaker)
 * appends its events here in arrival order, and CallEventCollector replays them.
 */
public final class FilterConfig {
    public ArrayList events;

    public final void addEvent(Object event) {
        this.events.add(event);
    }

    /** The events list, under the name CrashManager clears it by after each update. */
    public final ArrayList getEntries() {
        return events;
    }
}
