package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.camera.core.DynamicRange;

import java.util.Set;

/**
 * The dynamic ranges one camera supports, and those that may be used together with a given one.
 */
public interface DynamicRangeSource {
    Set getRequestConstraints(DynamicRange dynamicRange);

    DynamicRangeProfiles getProfiles();

    Set getSupportedDynamicRanges();
}
