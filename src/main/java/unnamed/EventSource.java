/*
 * Names the sources an event can come from, each constant holding a fixed lowercase label.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum EventSource {
    OTHER("other"),
    BT("bluetooth"),
    GEO("location"),
    TRANSITION("transition"),
    WORKER("worker"),
    PUSH("remote_notif"),
    SYSTEM_EVENT("system_event");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    EventSource(String str) {
        this.label = str;
    }

    /**
     * Returns the label, not the constant name: GEO gives "location", the same as getLabel.
     */
    public final String getName() {
        return this.label;
    }

    public final String getLabel() {
        return this.label;
    }
}
