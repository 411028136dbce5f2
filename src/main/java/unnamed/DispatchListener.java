package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Handed what a dispatcher role acts on: a query's result rows (applyCursor), a change of the SDK's state, and an
 * image that became available on a reader.
 */
public interface DispatchListener {
    Object applyCursor(Object input);

    void onSdkStateChanged(int i, SdkState sdkState);

    void onEvent(ImageReaderProxy imageReaderProxy);
}
