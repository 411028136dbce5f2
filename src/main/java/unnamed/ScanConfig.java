/*
 * Serializable scan settings: the no-argument constructor gives disabled scanning with a 20 to 60
 * second interval, while the int constructor leaves every field at false or 0.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class ScanConfig {
    public static final ScanConfigCompanion Companion = new ScanConfigCompanion();
    public boolean enabled;
    public int maxIntervalSec;
    public int minIntervalSec;

    public ScanConfig() {
        this.enabled = false;
        this.minIntervalSec = 20;
        this.maxIntervalSec = 60;
    }

    public ScanConfig(int i) {
    }
}
