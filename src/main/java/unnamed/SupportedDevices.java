/*
 * Holds a fixed-size list of four device codenames in a class marked as a camera Quirk.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;
import java.util.Arrays;
import java.util.List;

public class SupportedDevices implements Quirk {
    public static final List codenames;

    public SupportedDevices() {
    }

    static {
        codenames = Arrays.asList("sunfish", "bramble", "redfin", "barbet");
    }
}
