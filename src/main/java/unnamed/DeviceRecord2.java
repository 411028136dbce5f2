/*
 * Tag-event record that adds score, last-seen time and label to the base event fields and is
 * serialized to JSON with kotlinx.serialization. writeSelf writes the base fields first and then
 * elements 6–8, skipping any element still at its default unless the encoder asks for defaults.
 * The bit-mask constructor is the matching decode path and takes each field from its argument only
 * when that field's bit was seen.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@ProvidedBy
public class DeviceRecord2 extends TagEvent {
    public static final DeviceRecord2Companion Companion = new DeviceRecord2Companion();

    public float score;
    public long lastSeenMillis;
    public String label;

    public DeviceRecord2(String deviceId, String address, String label, long lastSeen, float score) {
        super();
        Intrinsics.checkNotNullParameter(deviceId, "id");
        Intrinsics.checkNotNullParameter(address, "macAddress");

        // label is first set to its default "" and then overwritten by the argument, so the passed
        // label wins; null is not checked and is stored as given.
        this.label = "";
        this.eventType = "tag";
        this.id = deviceId;
        this.macAddress = address;
        this.lastSeenMillis = lastSeen;
        this.score = score;
        this.label = label;
        // The timestamp is always the construction time, not the lastSeen argument.
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public String toJson() {
        Json json = JsonConfig.json;
        // getClass() acts as a null check: a null json throws NullPointerException before
        // encoding.
        json.getClass();
        return json.encodeToString(Companion.serializer(), this);
    }

    public static final void writeSelf(DeviceRecord2 self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        TagEvent.writeSelf(self, output, serialDesc);
        // Float.compare treats -0.0 as different from 0.0, so a score of -0.0 is still written.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || Float.compare(self.score, 0.0F) != 0) {
            output.encodeFloatElement(serialDesc, 6, self.score);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.lastSeenMillis != 0L) {
            output.encodeLongElement(serialDesc, 7, self.lastSeenMillis);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(self.label, "")) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.label);
        }

    }

    public DeviceRecord2(int seen, String type, String id, String macAddress, long timestamp, String extra1, String extra2, float score, long lastSeenMillis, String label) {
        super(seen, timestamp, type, id, macAddress, extra1, extra2);
        // Bits 64, 128 and 256 (1<<6, 1<<7, 1<<8) mark elements 6, 7 and 8. For example, seen =
        // 64|256 keeps score and label and resets lastSeenMillis to 0.
        if ((seen & 64) == 0) {
            this.score = 0.0F;
        } else {
            this.score = score;
        }

        if ((seen & 128) == 0) {
            this.lastSeenMillis = 0L;
        } else {
            this.lastSeenMillis = lastSeenMillis;
        }

        if ((seen & 256) == 0) {
            this.label = "";
        } else {
            this.label = label;
        }
    }
}
