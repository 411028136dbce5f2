package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.targatelematics.targadrive.R;

/**
 * The vehicle screen's explanation popup: a full-screen window over the anchor view with a title,
 * a message and a close button. invoke(titleRes) sets the title before show().
 */
public final class CarPopupDialog {
    public final Activity activity;
    public final View anchor;
    public final PopupWindow popupWindow;
    public final TextView titleText;
    public final TextView messageText;

    public CarPopupDialog(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.dialog_explanation_layout, (ViewGroup) null, false);
        this.titleText = content.findViewById(R.id.textTitle);
        this.messageText = content.findViewById(R.id.discount_text);
        content.findViewById(R.id.additionalText).setVisibility(View.GONE);
        this.popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setFocusable(true);
        content.findViewById(R.id.closeBtn_textview).setOnClickListener(v -> hide());
    }

    public void invoke(int titleRes) {
        titleText.setText(titleRes);
    }

    public void show() {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void show(String message) {
        messageText.setText(message);
        show();
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showShortToast(String message) {
        Toast.makeText(anchor.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
