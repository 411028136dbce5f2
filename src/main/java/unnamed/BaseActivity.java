/*
 * Base activity that wraps each attached context in a localized one and can suppress back
 * navigation. attachBaseContext passes the incoming context through the shared LocaleManager
 * before the superclass stores it. onBackPressed reads backPressBlocked on each press, so other
 * code can set or clear the flag from any thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends PromptHost {
    /**
     * Blocks the back press while set.
     */
    public final AtomicBoolean backPressBlocked = new AtomicBoolean(false);
    public String cachedLabel = null;
    public String cachedSubtitle = null;

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "base");
        // This must run before super stores the context. The cast requires AppContainer's
        // localeManager to be a LocaleManager.
        super.attachBaseContext(((LocaleManager) AppContainer.getInstance().localeManager).createLocalizedContext(newBase));
    }

    @Override
    public void onBackPressed() {
        if (backPressBlocked.get()) {
            return;
        }
        super.onBackPressed();
    }
}
