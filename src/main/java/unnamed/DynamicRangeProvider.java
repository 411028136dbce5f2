/*
 * Acts as a camera dynamic-range source whose supported set and per-request constraint set are the
 * same one-element set. It offers no camera2 DynamicRangeProfiles object and rejects requests for
 * any other range.
 */
package unnamed;

import androidx.core.util.Preconditions;

import androidx.camera.core.DynamicRange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

/**
 * A {@link DynamicRangeSource} that supports only {@link DynamicRange#SDR}.
 */

public final class DynamicRangeProvider implements DynamicRangeSource {

    public static final TypedHolder DEFAULT_PROVIDER =
            new TypedHolder(18, new DynamicRangeProvider());

    public static final Set SUPPORTED_PROFILES = Collections.singleton(DynamicRange.SDR);

    @Override
    public final Set getRequestConstraints(DynamicRange dynamicRange) {
        boolean equals = DynamicRange.SDR.equals(dynamicRange);
        StringBuilder builder = new StringBuilder("DynamicRange is not supported: ");
        builder.append(dynamicRange);
        // Fails with IllegalArgumentException for any range other than SDR, null included; the
        // message is built even when the check passes.
        Preconditions.checkArgument(equals, builder.toString());
        return SUPPORTED_PROFILES;
    }

    @Override
    public final DynamicRangeProfiles getProfiles() {
        return null;
    }

    @Override
    public final Set getSupportedDynamicRanges() {
        return SUPPORTED_PROFILES;
    }
}
