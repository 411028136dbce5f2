/*
 * Click handler whose kind chooses which MainViewModel trigger a click fires; viewModel has to be
 * assigned before the first click, because both paths read it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public MainViewModel viewModel;
    public final int kind;

    public ViewClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Any kind but 0 reposts the current navigation event value to retryTrigger, and kind
            // 0 posts screenTitle to cancelTrigger; a null value posts nothing.
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                String value = (String) this.viewModel.navigationEvent.currentValue();
                if (value != null) {
                    this.viewModel.retryTrigger.postEvent(value);
                    return;
                }
                return;
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                MainViewModel viewModel = this.viewModel;
                String title = viewModel.screenTitle;
                if (title != null) {
                    viewModel.cancelTrigger.postEvent(title);
                    return;
                }
                return;
        }
    }
}
