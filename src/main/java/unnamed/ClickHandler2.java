/*
 * Click listener shared by two buttons of a log dialog, chosen by the kind passed at construction.
 * Kind 0 closes the dialog. Any other kind empties the dialog's accumulated log text and shows the
 * now-empty text in its view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final LogDialog owner;

    public ClickHandler2(LogDialog logDialog, int i) {
        this.kind = i;
        this.owner = logDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other value, not just 1, takes the clearing path.
        switch (this.kind) {
            case 0:
                Dialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                LogDialog logDialog = this.owner;
                Intrinsics.checkNotNullParameter(logDialog, "this$0");
                StringBuilder sb = logDialog.logBuilder;
                Intrinsics.checkNotNullParameter(sb, "<this>");
                // Resetting the length keeps the builder's buffer for later appends rather than
                // creating a new builder.
                sb.setLength(0);
                TextView textView = logDialog.logView;
                // The view may not exist yet, in which case only the buffer is cleared.
                if (textView != null) {
                    textView.setText(sb.toString());
                    return;
                }
                return;
        }
    }
}
