package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * The camera manager's own state: the availability wrappers registered per callback (guarded by
 * the map itself) and the handler that camera events are posted to.
 */
public final class CameraRegistry {
    public final Map callbacks = new HashMap();
    public final Handler handler;

    public CameraRegistry(Handler handler) {
        this.handler = handler;
    }
}
