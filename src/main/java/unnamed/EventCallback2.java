package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/** Remote receiver of a Bundle result. */
public interface EventCallback2 extends IInterface {
    void onBundleReceived(Bundle bundle);
}
