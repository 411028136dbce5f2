/*
 * Camera quirk whose set holds a single manufacturer and model pair.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;
import android.util.Pair;

import java.util.Collections;
import java.util.HashSet;

public class DeviceBlocklist implements Quirk {
    public static final HashSet KNOWN_DEVICES =
            new HashSet<>(Collections.singletonList(
                    Pair.create("SAMSUNG", "SM-G981U1")));

}
