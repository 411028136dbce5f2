/*
 * Tests whether the bundled Conscrypt library is version 2.1.0 or newer, and reports a separate
 * availability flag.
 */
package unnamed;

import org.conscrypt.Conscrypt;

public abstract class ConscryptUtil {
    public static boolean isConscryptVersionSupported() {
        Conscrypt.Version version = Conscrypt.version();
        int major = version.major();
        boolean z = true;
        // For example, 3.0.0 passes on major alone, 2.0.9 fails on minor, and 2.1.x passes, since
        // a patch number is never below 0.
        if (major != 2) {
            if (version.major() <= 2) {
                z = false;
            }
        } else {
            if (version.minor() != 1) {
                if (version.minor() <= 1) {
                    z = false;
                }
            } else if (version.patch() < 0) {
                z = false;
            }
        }
        return z;
    }

    public static boolean isFlagEnabled() {
        return ConscryptSupport.available;
    }
}
