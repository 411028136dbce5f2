package unnamed;

/**
 * A tag's cornering event as it is queued and uploaded: the tag id and address, the tag's trip id,
 * the event time on the tag, its peak g and the turn direction.
 */
public class ExternalCorneringEvent extends DeviceRecord2 {
    public final DrivingDirection direction;

    public ExternalCorneringEvent(String tagId, String macAddress, DrivingEventCornering event) {
        super(tagId, macAddress, event.tripId, event.time, event.maxGValue);
        this.eventType = "cornering";
        this.originatorType = "tag";
        this.direction = event.direction;
    }
}
