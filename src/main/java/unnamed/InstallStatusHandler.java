/*
 * Listens for in-app update install state changes. Once the update is downloaded and prompts are
 * not suppressed, it completes the update right away when the app is in the foreground; otherwise
 * it shows the update prompt so the user can finish later.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStatusHandler implements InstallStateUpdatedListener {

    public final AppUpdateController controller;

    public InstallStatusHandler(AppUpdateController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        AppUpdateController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // 11: update downloaded
        if (installState.installStatus() == 11 && !FeatureFlags3.isSuppressed()) {
            if (((AppForegroundTracker) controller.foregroundTracker).isInForeground) {
                controller.completeUpdate((FragmentActivity) controller.activity);
            } else {
                ((UpdatePrompt) controller.prompt).show();
            }
        }
    }
}
