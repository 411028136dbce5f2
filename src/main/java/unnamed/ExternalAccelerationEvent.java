package unnamed;

/**
 * A tag's accel event as it is queued and uploaded: the tag id and address, the tag's trip id, the
 * event time on the tag and its peak g.
 */
public class ExternalAccelerationEvent extends DeviceRecord2 {
    public ExternalAccelerationEvent(String tagId, String macAddress, DrivingEventAcceleration event) {
        super(tagId, macAddress, event.tripId, event.time, event.maxGValue);
        this.eventType = "accel";
        this.originatorType = "tag";
    }
}
