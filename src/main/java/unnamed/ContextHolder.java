package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the application context for the providers that build on it (the component and update
 * registry providers) and hands out the preferences that SecureStore persists its bundle in.
 */
public class ContextHolder {
    public final Context context;
    /** The holder the providers read the context through: this one. */
    public final ContextHolder holder;
    /** Where the holder's users log their problems. */
    public final ContextLogger logger = new ContextLogger("ContextHolder");
    /** The measurement host whose config (settings) says which bundle values SecureStore persists. */
    public final ScreenHost screen = new ScreenHost(new ConfigReader());

    public ContextHolder(Context context) {
        this.context = context;
        this.holder = this;
    }

    /** The app's default preferences file. */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The holder's logs: the holder itself, whose logger takes its users' errors and warnings. */
    public ContextHolder getLogs() {
        return this;
    }
}
