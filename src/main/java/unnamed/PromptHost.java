package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that the main screen's assistance prompts are shown over (PromptViewModel.host): the app's screens
 * are PromptHosts through BaseActivity.
 */
public abstract class PromptHost extends AppCompatActivity {
}
