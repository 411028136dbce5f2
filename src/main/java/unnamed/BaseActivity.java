package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseActivity extends CompatActivity {
    /**
     * Blocks the back press while set.
     */
    public final AtomicBoolean backPressBlocked = new AtomicBoolean(false);
    public String cachedLabel = null;
    public String cachedSubtitle = null;

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "base");
        // The base context is wrapped by the app locale manager before super, so resources resolve
        // in the app locale.
        super.attachBaseContext(((AppLocaleManager) AppContext2.getInstance().localeManager).wrapContext(newBase));
    }

    @Override
    public void onBackPressed() {
        if (backPressBlocked.get()) {
            return;
        }
        super.onBackPressed();
    }
}
