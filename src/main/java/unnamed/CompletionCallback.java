/*
 * Binder-style callback with a single completion notice; as an IInterface, implementations must
 * also supply asBinder().
 */
package unnamed;

import android.os.IInterface;

public interface CompletionCallback extends IInterface {
    void onCompleted();
}
