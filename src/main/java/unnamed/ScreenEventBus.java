package unnamed;

import androidx.core.util.Consumer;

import java.util.concurrent.CopyOnWriteArrayList;

/** The app's in-process event bus (EventDispatcher.getDefault()): a posted event goes to every registered listener. */
public final class ScreenEventBus {
    static final ScreenEventBus DEFAULT = new ScreenEventBus();

    private final CopyOnWriteArrayList<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public void register(Consumer<Object> listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(Consumer<Object> listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
