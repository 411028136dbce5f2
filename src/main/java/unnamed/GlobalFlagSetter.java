/*
 * Pushes one debug flag to every component in GlobalConfig.components. It walks the map's values
 * while holding the GlobalConfig class monitor, so the walk is serialised with any other code that
 * synchronizes on that class.
 */
package unnamed;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class GlobalFlagSetter implements DebugToggleable {

    @Override
    public final void setDebugEnabled(boolean flag) {
        Random random = GlobalConfig.random;
        synchronized (GlobalConfig.class) {

            for (DebuggableComponent component : (Collection<DebuggableComponent>) GlobalConfig.components.values()) {

                component.setDebugEnabled(flag);
            }

        }
    }

    public static final AtomicReference holder = new AtomicReference();

}
