package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

/**
 * A card's explanation popup (the home discount card's info icon): a title, a message, an optional action button that
 * the owner sets up or hides, and a close button. It is shown centred over the anchor's window.
 */
public final class ExplanationPopup {
    public final View anchor;
    public final View content;
    public final TextView title;
    public final TextView message;
    public final Button actionButton;
    public PopupWindow popup;

    public ExplanationPopup(Context context, View anchor) {
        this.anchor = anchor;
        this.content = LayoutInflater.from(context).inflate(R.layout.popup_explanation, null, false);
        this.title = content.findViewById(R.id.explanation_popup_title);
        this.message = content.findViewById(R.id.explanation_popup_message);
        this.actionButton = content.findViewById(R.id.explanation_popup_action);
        content.findViewById(R.id.explanation_popup_close).setOnClickListener(view -> dismiss());
    }

    /** Shows the popup; a popup already showing stays as it is. */
    public void show() {
        if (popup != null && popup.isShowing()) {
            return;
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
