package unnamed;

/**
 * A single piece of a date-time format, kept as it is by DeviceList.addPayload.
 */
public class DeviceRecord implements FormatNode {
}
