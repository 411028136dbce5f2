/*
 * Extends SetupBase with a SetupDelegate and a StateHolder, passing the context and the two sets
 * straight to the base constructor.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ContextSetDelegate extends SetupBase {
    public final SetupDelegate delegate;
    public final StateHolder store;

    public ContextSetDelegate(Context context, StateHolder store, SetupDelegate delegate, Set set, Set set2) {
        super(context, set, set2);
        this.delegate = delegate;
        this.store = store;
    }
}
