package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder in the shape of androidx.sqlite's SupportSQLiteOpenHelper.Configuration (the database builds the
 * library's, DrvAppDataBase_Impl); context and callback go through Intrinsics.checkNotNullParameter, while name is
 * stored as given. Nothing creates it.
 */
public final class OpenHelperConfiguration {
    public final boolean allowRecovery;
    public final boolean autoCommit;
    public final JsonReader2 callback;
    public final Context context;
    public final String name;

    public OpenHelperConfiguration(Context context, String name, JsonReader2 callback, boolean allowRecovery, boolean autoCommit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.allowRecovery = allowRecovery;
        this.autoCommit = autoCommit;
    }
}
