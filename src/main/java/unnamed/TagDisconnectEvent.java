package unnamed;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;

/**
 * A BLE tag's disconnect, kept in the tag's event queue and written into the tag trip file. The
 * two-argument form leaves the originator unset.
 */
@ProvidedBy
public final class TagDisconnectEvent extends TagEvent {
    public static final TagDisconnectEventCompanion Companion = new TagDisconnectEventCompanion();

    public TagDisconnectEvent(String id, String macAddress, String originatorType) {
        this(id, macAddress);
        Intrinsics.checkNotNullParameter(originatorType, "originatorType");
        this.originatorType = originatorType;
    }

    /**
     * Sets the event type to "disconnect" and stamps the current wall-clock time.
     */
    public TagDisconnectEvent(String id, String macAddress) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.eventType = "disconnect";
        this.id = id;
        this.macAddress = macAddress;
        setTimestamp(System.currentTimeMillis());
    }

    public TagDisconnectEvent(int seen, long timestamp, String macAddress, String id, String eventType, String eventTime, String originatorType) {
        super(seen, timestamp, macAddress, id, eventType, eventTime, originatorType);
    }

    @Override
    public final String toJson() {
        Json json = JsonConfig.json;
        return json.encodeToString(Companion.serializer(), this);
    }
}
