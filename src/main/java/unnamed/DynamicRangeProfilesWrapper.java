/*
 * Adapts a camera2 DynamicRangeProfiles object to DynamicRangeSource by turning its long profile
 * constants into CameraX DynamicRange values. Both the supported-range query and the per-range
 * constraint query pass their profile sets through toDynamicRanges.
 */
package unnamed;

import androidx.core.util.Preconditions;

import androidx.camera.camera2.internal.compat.params.DynamicRangeConversions;
import androidx.camera.core.DynamicRange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DynamicRangeProfilesWrapper implements DynamicRangeSource {
    public final DynamicRangeProfiles profiles;

    /**
     * The argument is cast directly, so anything other than a DynamicRangeProfiles throws
     * ClassCastException here.
     */
    public DynamicRangeProfilesWrapper(Object obj) {
        this.profiles = (DynamicRangeProfiles) obj;
    }

    /**
     * Empty input returns the shared empty set. Otherwise the result is an unmodifiable set in
     * which profiles that convert to equal DynamicRange values collapse into one entry.
     */
    public static Set toDynamicRanges(Set set) {
        if (set.isEmpty()) {
            return Collections.emptySet();
        }
        HashSet hashSet = new HashSet(set.size());
        Iterator it = set.iterator();
        while (it.hasNext()) {
            long longValue = ((Long) it.next()).longValue();
            DynamicRange fromProfile = DynamicRangeConversions.profileToDynamicRange(longValue);
            // A profile with no conversion aborts the whole call with NullPointerException, and
            // the message carries the raw profile number.
            Preconditions.checkNotNull(fromProfile, "Dynamic range profile cannot be converted to a DynamicRange object: " + longValue);
            hashSet.add(fromProfile);
        }
        return Collections.unmodifiableSet(hashSet);
    }

    @Override // unnamed.DynamicRangeSource
    public final Set getRequestConstraints(DynamicRange dynamicRange) {
        // Uses the first profile in these profiles that matches the range. If none matches,
        // checkArgument throws IllegalArgumentException before the constraint lookup.
        Long profile = DynamicRangeConversions.dynamicRangeToFirstSupportedProfile(dynamicRange, this.profiles);
        Preconditions.checkArgument(profile != null, "DynamicRange is not supported: " + dynamicRange);
        return toDynamicRanges(this.profiles.getProfileCaptureRequestConstraints(profile.longValue()));
    }

    @Override // unnamed.DynamicRangeSource
    public final DynamicRangeProfiles getProfiles() {
        return this.profiles;
    }

    @Override // unnamed.DynamicRangeSource
    public final Set getSupportedDynamicRanges() {
        return toDynamicRanges(this.profiles.getSupportedProfiles());
    }
}
