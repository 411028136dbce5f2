package unnamed;

/**
 * A piece of a date-time format that DeviceList.addPayload collects: a single DeviceRecord or a DeviceGroup of them.
 */
public interface FormatNode {
}
