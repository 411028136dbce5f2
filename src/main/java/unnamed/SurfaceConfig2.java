/*
 * Holds a camera2 OutputConfiguration together with a physical camera id and a version that starts
 * at 1. Equality and hashing cover all three fields. Because physicalId and version can change,
 * changing them alters equals and hashCode for an object already stored in a hash-based
 * collection.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class SurfaceConfig2 {
    public final OutputConfiguration configuration;
    public String physicalId;
    public long version;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SurfaceConfig2)) {
            return false;
        }
        SurfaceConfig2 surfaceConfig2 = (SurfaceConfig2) obj;
        return Objects.equals(this.configuration, surfaceConfig2.configuration) && this.version == surfaceConfig2.version && Objects.equals(this.physicalId, surfaceConfig2.physicalId);
    }

    @Override
    public final int hashCode() {
        // configuration must be non-null here or hashCode throws, although equals compares it
        // null-safely.
        int hashCode = this.configuration.hashCode() ^ 31;
        String str = this.physicalId;
        // (h << 5) - h equals h * 31, so each step multiplies the running hash by 31 and XORs in
        // the next field, with a null id adding 0.
        int hashCode2 = (str == null ? 0 : str.hashCode()) ^ ((hashCode << 5) - hashCode);
        return Long.hashCode(this.version) ^ ((hashCode2 << 5) - hashCode2);
    }

    public SurfaceConfig2(OutputConfiguration configuration) {
        this.version = 1;
        this.configuration = configuration;
    }

}
