package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder; context and callback go through Intrinsics.checkNotNullParameter, while name is stored as given.
 */
public final class HE0 {
    public final boolean allowRecovery;
    public final boolean autoCommit;
    public final JsonReader2 callback;
    public final Context context;
    public final String name;

    public HE0(Context context, String name, JsonReader2 callback, boolean allowRecovery, boolean autoCommit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.allowRecovery = allowRecovery;
        this.autoCommit = autoCommit;
    }
}
