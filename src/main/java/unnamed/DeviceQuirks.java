/*
 * Holds two fixed lists of lowercase device model strings, one with a single entry and one with
 * two, and adds no behaviour.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public class DeviceQuirks implements Quirk {
   public static final List blockedDevices = Arrays.asList(new String[]{"itel w6004"});
   public static final List legacyDevices = Arrays.asList(new String[]{"sm-j700f", "sm-j710f"});

}
