package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The config tab of the engineering panel (ServiceModules' seventh module). The first commit shows no content of its
 * own for it and no call on it beyond its construction: it holds the command listener and the tab helper that every
 * tab of the panel gets.
 */
public final class ConfigTabView extends FrameLayout {
    public final CommandListener commandListener;
    public final MainTabHelper helper;

    public ConfigTabView(Context context, CommandListener commandListener, MainTabHelper helper) {
        super(context);
        this.commandListener = commandListener;
        this.helper = helper;
    }
}
