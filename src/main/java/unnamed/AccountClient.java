/*
 * Base for a Play services client tied to one account and one scope set, both read from the
 * settings object at construction. The connection callbacks and failure listener are checked
 * non-null and wrapped before the superclass receives them, and the session queries are answered
 * from the stored fields.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class AccountClient extends GmsClient implements SessionHandle {
    public final Set scopes;
    public final Account account;

    public AccountClient(Context context, Looper looper, int i, ComponentRuntime clientSettings, ConnectionCallbacksHandler connectionCallbacks, ConnectionFailedHandler connectionFailedListener) {
        super(
                context,
                looper,
                ClientSupervisor.getInstance(context),
                ErrorDialogFactory.INSTANCE,
                i,
                new PlayCoreAdapter(Preconditions.checkNotNull(connectionCallbacks)),
                new WifiDetails(Preconditions.checkNotNull(connectionFailedListener)),
                (String)clientSettings.listeners
        );
        // The settings object's host, results and listeners fields supply the account, the scope
        // set and the string given to the superclass; each cast throws ClassCastException if the
        // field holds another type.
        this.account = (Account)clientSettings.host;
        Set set = (Set)clientSettings.results;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            if (!set.contains((Scope)it.next())) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = set;
    }

    @Override
    public final Set getListeners() {
        // Scopes are exposed here only when requiresSignIn() is true, otherwise an empty set,
        // whereas getScopes returns the stored set in every case.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getSelectedAccount() {
        return this.account;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }
}
