/*
 * Immutable pairing of a connected service's ComponentName with its IBinder, kept together as one
 * value.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionEntry {
    public final ComponentName component;
    public final IBinder binder;

    public ServiceConnectionEntry(ComponentName componentName, IBinder iBinder) {
        super();
        this.component = componentName;
        this.binder = iBinder;
    }
}
