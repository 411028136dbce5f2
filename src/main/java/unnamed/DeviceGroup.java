package unnamed;

import java.util.List;

/**
 * A run of format pieces (DeviceRecord) that DeviceList.addPayload flattens into its list.
 */
public final class DeviceGroup implements FormatNode {
    public final List records;

    public DeviceGroup(List records) {
        this.records = records;
    }
}
