package unnamed;

import android.view.View;

import com.privilia.ui.activities.tools.ConfigMngr;

/**
 * The app (kind 0) and core (kind 1) config buttons of the config manager: the chosen config
 * becomes the screen's config type and is loaded.
 */
public final class ConfigTypeClickListener implements View.OnClickListener {
    public final ConfigMngr manager;
    public final int kind;

    public ConfigTypeClickListener(ConfigMngr manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConfigType type = kind == 0 ? ConfigType.APP : ConfigType.CORE;
        manager.configType = type;
        manager.loadConfig(type);
    }
}
