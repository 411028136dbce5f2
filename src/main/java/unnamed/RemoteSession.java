package unnamed;

import android.os.IInterface;

/** A remote binder session that is told when its work is complete. */
public interface RemoteSession extends IInterface {
    void onCompleted();
}
