/*
 * A TagEvent that records a connect with an id, a MAC address and an originator type. The public
 * constructor stamps it with the current wall-clock time. toJson encodes it through the shared
 * JsonConfig instance using the companion's serializer.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;

@ProvidedBy
public final class ConnectEvent extends TagEvent {
    public static final ConnectEventCompanion Companion = new ConnectEventCompanion();

    public ConnectEvent(String id, String macAddress, String originatorType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(originatorType, "originatorType");
        // eventType is fixed to "connect" only in this constructor; the other constructor leaves
        // every field to the superclass.
        this.eventType = "connect";
        this.originatorType = originatorType;
        this.id = id;
        this.macAddress = macAddress;
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public final String toJson() {
        Json jsonParser = JsonConfig.json;
        // getClass() throws NullPointerException here if the shared Json instance is not yet set.
        jsonParser.getClass();
        return jsonParser.encodeToString(Companion.serializer(), this);
    }

    /**
     * Takes every field from the caller, including the timestamp and a seen count, and does no
     * null checks.
     */
    public ConnectEvent(int seen, long timestamp, String first, String second, String third, String fourth, String fifth) {
        super(seen, timestamp, first, second, third, fourth, fifth);
    }
}
