package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Posted to the main thread by a CarConnectionListener: kind 1 starts observing the car connection type (the live
 * data only holds a value while observed), kind 0 stops. Each type the connection reports is logged.
 */
public final class ConnectionStateRunnable implements Runnable {
    static final Observer<Object> TYPE_LOGGER = type -> CarConnectionListener.logConnectionType((Integer) type);

    public final CarConnectionListener listener;
    public final int kind;

    public ConnectionStateRunnable(CarConnectionListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveData<Object> connectionType = (LiveData<Object>) listener.connectionSource.boundTo;
        if (kind == 1) {
            connectionType.observeForever(TYPE_LOGGER);
        } else {
            connectionType.removeObserver(TYPE_LOGGER);
        }
    }
}
