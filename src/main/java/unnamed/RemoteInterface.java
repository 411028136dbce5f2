package unnamed;

import android.os.IInterface;

/** A remote binder interface reached through a RemoteProxy. */
public interface RemoteInterface extends IRemoteInterface {
}
