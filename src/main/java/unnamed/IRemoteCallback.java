/*
 * Binder interface with two operations: register a ResultCallback, and release.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface {
    void release();

    void registerCallback(ResultCallback resultCallback);
}
