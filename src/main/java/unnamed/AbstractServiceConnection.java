package unnamed;

import android.content.ServiceConnection;

/**
 * Base type joining ServiceConnection with SessionHandle. It declares no members of its own.
 */
public abstract class AbstractServiceConnection implements SessionHandle, ServiceConnection {
}
