/*
 * Abstract Resources subclass whose constructor passes null to the single-argument Resources
 * constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class EmptyResources extends Resources {
    protected EmptyResources() {
        super(null);
    }
}
