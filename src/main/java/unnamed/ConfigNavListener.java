/*
 * Click handler for ConfigMngr's buttons, with the action chosen by mode: 0 steps back to the
 * previous search match, 1 steps forward, and any other mode reloads the configuration. The match
 * modes move ConfigMngr's currentMatch cursor within matchPositions, highlight the position found
 * there, and refresh the found-count display even when the cursor did not move.
 */
package unnamed;

import android.view.View;

import com.privilia.ui.activities.tools.ConfigMngr;

public final class ConfigNavListener implements View.OnClickListener {
    public final ConfigMngr manager;
    public final int mode;

    public ConfigNavListener(ConfigMngr configManager, int i) {
        this.mode = i;
        this.manager = configManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ConfigMngr configManager = this.manager;
                // Stays put at the first match or when no search has run.
                if (configManager.matchPositions != null && configManager.currentMatch > 0) {
                    configManager.currentMatch--;
                    configManager.highlightMatch(configManager.matchPositions[configManager.currentMatch], configManager.searchText);
                }
                ConfigMngr.updateFoundCount(configManager);
                return;
            case 1:
                ConfigMngr configManager2 = this.manager;
                // Stops at the last match: with 5 matches, currentMatch cannot pass 4.
                if (configManager2.matchPositions != null && configManager2.currentMatch < configManager2.matchPositions.length - 1) {
                    configManager2.currentMatch++;
                    configManager2.highlightMatch(configManager2.matchPositions[configManager2.currentMatch], configManager2.searchText);
                }
                ConfigMngr.updateFoundCount(configManager2);
                return;
            default:
                // App-type configs reload through the app config store; every other type reloads
                // the core config.
                if (this.manager.configType == ConfigType.APP) {
                    ((TaggedHolder) AppContainer.getInstance().configStore).fetchAppConfig(false, true, new LoadResultHandler(8));
                    return;
                }
                AppServices.configController.fetchCoreConfig(false, true, new FetchResultHandler(8));
                return;
        }
    }
}
