package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

/**
 * An explanation popup over a screen: a title, a message and a close button. It is shown centred
 * over the anchor's window, or below the anchor once showAtAnchor was called.
 */
public final class InfoPopup {
    public final Context context;
    public final View anchor;
    public final View content;
    public final TextView titleView;
    public final TextView messageView;
    public PopupWindow popup;
    public boolean atAnchor;

    public InfoPopup(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        this.content = LayoutInflater.from(context).inflate(R.layout.popup_info, null, false);
        this.titleView = content.findViewById(R.id.info_popup_title);
        this.messageView = content.findViewById(R.id.info_popup_message);
        content.findViewById(R.id.info_popup_close).setOnClickListener(view -> dismiss());
    }

    /** The message line, as the trip history's help popup names it. */
    public TextView getTextView() {
        return messageView;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /** Places the popup below the anchor instead of centred over its window. */
    public void showAtAnchor() {
        atAnchor = true;
    }

    /** Shows the popup; a popup already showing stays as it is. */
    public void show() {
        if (popup != null && popup.isShowing()) {
            return;
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (atAnchor) {
            popup.showAsDropDown(anchor);
        } else {
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
