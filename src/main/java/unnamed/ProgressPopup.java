package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.targatelematics.targadrive.R;

/**
 * The progress popup shown over an anchor view while a request runs.
 */
public final class ProgressPopup {
    public final Context context;
    public final View anchor;
    public PopupWindow popup;

    public ProgressPopup(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    /**
     * Shows the popup centred over the anchor. A popup already showing stays as it is.
     */
    public final void showPopup() {
        if (this.popup != null && this.popup.isShowing()) {
            return;
        }
        View content = LayoutInflater.from(this.context).inflate(R.layout.popup_progress_dialog, null, false);
        this.popup = new PopupWindow(content, -1, -1);
        this.popup.showAtLocation(this.anchor, 17, 0, 0);
    }

    public final void hidePopup() {
        if (this.popup != null && this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }

    /**
     * Closes the popup for good, e.g. when the screen's view goes or a request fails: a showing
     * popup is dismissed and the window dropped, so the next showPopup makes a new one.
     */
    public final void launchSync() {
        hidePopup();
        this.popup = null;
    }
}
