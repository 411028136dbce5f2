/*
 * Contract for a connectable session: connection, readiness and state queries, listener and
 * handler registration, token and feature-flag access, naming, reset and an account-based update.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface SessionHandle {
    boolean isConnected();

    Set getListeners();

    void setName(String name);

    int getState();

    boolean isEnabled();

    FeatureFlag[] getItems();

    void reset();

    void addHandler(MultiPurposeAdapter adapter);

    void removeHandler(BaseGmsClient.SignOutCallbacks handler);

    String getToken();

    void disconnect();

    /** Closing a session handle (BatteryUtils' CloseFunction) disconnects it. */
    default void close() {
        disconnect();
    }

    boolean isReady();

    void update(IAccountAccessor options, Set values);
}
