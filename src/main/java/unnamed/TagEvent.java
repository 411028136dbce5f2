package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * An event of the BLE tag (external driving device), kept per MAC and written into the tag trip file
 * as "external_device_events". Its elements 0..5 ("mac", "tag_id", "type", "ts", "time", "originator")
 * come first in each subclass's serial form; a field at its default ("" or 0) is left out.
 */
public abstract class TagEvent {
    public String macAddress;
    public String id;
    public String eventType;
    public long timestamp;
    public String eventTime;
    public String originatorType;

    public TagEvent() {
        this.macAddress = "";
        this.id = "";
        this.eventType = "";
        this.eventTime = "";
        this.originatorType = "";
    }

    /** Deserialization constructor: bit n of seen is set when element n was in the input. */
    public TagEvent(int seen, long timestamp, String macAddress, String id, String eventType, String eventTime, String originatorType) {
        this.macAddress = (seen & 1) == 0 ? "" : macAddress;
        this.id = (seen & 2) == 0 ? "" : id;
        this.eventType = (seen & 4) == 0 ? "" : eventType;
        this.timestamp = (seen & 8) == 0 ? 0L : timestamp;
        this.eventTime = (seen & 16) == 0 ? "" : eventTime;
        this.originatorType = (seen & 32) == 0 ? "" : originatorType;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The event as one JSON object, through its own class's serializer. */
    public abstract String toJson();

    public static final void writeSelf(TagEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.macAddress, "")) {
            output.encodeStringElement(serialDesc, 0, self.macAddress);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.id, "")) {
            output.encodeStringElement(serialDesc, 1, self.id);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.eventType, "")) {
            output.encodeStringElement(serialDesc, 2, self.eventType);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.timestamp != 0L) {
            output.encodeLongElement(serialDesc, 3, self.timestamp);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.eventTime, "")) {
            output.encodeStringElement(serialDesc, 4, self.eventTime);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.originatorType, "")) {
            output.encodeStringElement(serialDesc, 5, self.originatorType);
        }
    }
}
