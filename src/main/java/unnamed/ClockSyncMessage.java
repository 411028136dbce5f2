/*
 * Clock-sync event that the app sends, turned into JSON through the shared Json configuration and
 * the companion's serializer. Both constructors fix originatorType to "app" and eventType to
 * "clock_sync" and stamp the current time. The first builds the event from an id, a MAC and a time
 * formatted into timestamp; the second takes every field plus a bitmask.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class ClockSyncMessage extends TagEvent {
    public static final ClockSyncMessageCompanion Companion = new ClockSyncMessageCompanion();
    public String timestamp;

    public ClockSyncMessage(String id, String macAddress, long time) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.timestamp = "";
        this.originatorType = "app";
        this.eventType = "clock_sync";
        this.id = id;
        this.macAddress = macAddress;
        this.timestamp = CameraPhotoHelper.formatTimestamp(time);
        setTimestamp(System.currentTimeMillis());
    }

    public ClockSyncMessage(int seenMask, long time, String macAddress, String id, String eventType, String eventTime, String source, String timestamp) {
        super(seenMask, time, macAddress, id, eventType, eventTime, source);
        // When bit 64 of seenMask is clear, the timestamp argument is ignored and eventTime,
        // already set by the superclass constructor, is reused.
        if ((seenMask & 64) == 0) {
            this.timestamp = this.eventTime;
        } else {
            this.timestamp = timestamp;
        }
        this.originatorType = "app";
        this.eventType = "clock_sync";
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public final String toJson() {
        Json json = JsonConfig.json;
        return json.encodeToString(Companion.serializer(), this);
    }
}
