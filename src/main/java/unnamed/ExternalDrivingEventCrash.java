package unnamed;

import kotlinx.serialization.json.Json;

/**
 * A crash event the tag reports: the tag's own event time, the tag trip id, and which axes
 * (x, y, z, each direction) crossed the crash threshold. Elements 0..5 are TagEvent's.
 */
public final class ExternalDrivingEventCrash extends TagEvent {
    public static final ExternalDrivingEventCrashCompanion Companion = new ExternalDrivingEventCrashCompanion();
    public long tagEventTs;
    public String tagTripId;
    public boolean xPos;
    public boolean xNeg;
    public boolean yPos;
    public boolean yNeg;
    public boolean zPos;
    public boolean zNeg;

    /** Deserialization constructor: bit n of seen is set when element n was in the input. */
    public ExternalDrivingEventCrash(int seen, String mac, String tagId, String type, long ts, String time, String originator,
                                     long tagEventTs, String tagTripId, boolean xPos, boolean xNeg, boolean yPos,
                                     boolean yNeg, boolean zPos, boolean zNeg) {
        super(seen, ts, mac, tagId, type, time, originator);
        this.tagEventTs = (seen & 64) == 0 ? 0L : tagEventTs;
        this.tagTripId = (seen & 128) == 0 ? "" : tagTripId;
        this.xPos = (seen & 256) != 0 && xPos;
        this.xNeg = (seen & 512) != 0 && xNeg;
        this.yPos = (seen & 1024) != 0 && yPos;
        this.yNeg = (seen & 2048) != 0 && yNeg;
        this.zPos = (seen & 4096) != 0 && zPos;
        this.zNeg = (seen & 8192) != 0 && zNeg;
    }

    /** A crash the tag tagId at macAddress recorded, as it is queued and uploaded. */
    public ExternalDrivingEventCrash(String tagId, String macAddress, EventRecord record) {
        super();
        this.id = tagId;
        this.macAddress = macAddress;
        this.eventType = "car_crash";
        this.originatorType = "tag";
        this.tagEventTs = record.timestamp;
        this.tagTripId = record.tripId;
        this.xPos = record.xPos;
        this.xNeg = record.xNeg;
        this.yPos = record.yPos;
        this.yNeg = record.yNeg;
        this.zPos = record.zPos;
        this.zNeg = record.zNeg;
        setTimestamp(System.currentTimeMillis());
    }

    @Override
    public String toJson() {
        Json json = JsonConfig.json;
        return json.encodeToString(Companion.serializer(), this);
    }
}
