package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that the main screen's assistance prompts are shown over (PromptViewModel.host): the app's screens
 * are PromptHosts through BaseActivity.
 */
public abstract class PromptHost extends AppCompatActivity implements ResultHost {

    /**
     * The server's answer to the engineer check this screen asked (SettingsDialogListener mode 5): an eligible engineer
     * gets the engineering state the app's start and MainActivity read ("eng_alw"); a refusal stores nothing.
     */
    @Override
    public void onEngineerCheck(boolean eligible) {
        if (eligible) {
            synchronized (SessionManager2.tokenLock) {
                ((SecureStore) SessionManager2.getInstance().tertiaryField).encrypt("sc_eng_state_key", "eng_alw");
            }
        }
    }
}
