package unnamed;

import android.os.IInterface;

/** A remote binder interface as TraceWrapper names it; RemoteInterface is one. */
public interface IRemoteInterface extends IInterface {
}
