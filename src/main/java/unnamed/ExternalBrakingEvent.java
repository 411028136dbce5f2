package unnamed;

/**
 * A tag's brake event as it is queued and uploaded: the tag id and address, the tag's trip id, the
 * event time on the tag and its peak g.
 */
public class ExternalBrakingEvent extends DeviceRecord2 {
    public ExternalBrakingEvent(String tagId, String macAddress, DrivingEventBraking event) {
        super(tagId, macAddress, event.tripId, event.time, event.maxGValue);
        this.eventType = "brake";
        this.originatorType = "tag";
    }
}
