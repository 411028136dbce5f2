package unnamed;

import java.util.Arrays;
import java.util.List;

public class SupportedDevices implements DeviceGroup {
    /**
     * Fixed-size list from Arrays.asList, so adding or removing throws.
     */
    public static final List codenames;

    public SupportedDevices() {
    }

    static {
        codenames = Arrays.asList("sunfish", "bramble", "redfin", "barbet");
    }
}
