/*
 * Handles clicks for three settings actions, chosen by the action field, and runs them against one
 * ViewController. Action 0 counts taps made while the password field holds a fixed code; on the
 * fifth tap within the window it shows a password dialog that is created once and reused. Action 1
 * opens a popup menu for picking the PROD, DEV or TEST API. Every other action logs an analytics
 * event and starts sign-in when it is enabled.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final ViewController fragment;

    public SettingsClickListener(ViewController fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ViewController controller = this.fragment;
        androidx.appcompat.widget.PopupMenu creator;

        switch (action) {
            case 0:
                FragmentActivity activity = controller.getHostActivity();
                Editable text = controller.passwordField.getText();
                // A null Editable throws NullPointerException here, so pass is never null below.
                Objects.requireNonNull(text);
                String pass = text.toString();
                final TapTracker tapTracker = controller.debugTapTracker;
                boolean correct = false;
                if (pass != null && pass.equals("1478523690")) {
                    correct = true;
                }

                // Example: after a series starts at 0 ms, correct taps at 500, 1000, 1500 and 1900
                // ms reach a count of 5 and open the dialog. A tap at 2100 ms instead restarts the
                // count at 1.
                if (correct) {
                    // the tap count restarts when more than two seconds passed since the series began
                    if (System.currentTimeMillis() - tapTracker.lastTapTime > 2000) {
                        tapTracker.tapCount = 0;
                        tapTracker.lastTapTime = System.currentTimeMillis();
                    }

                    // Taps beyond the fifth keep the count at or above 5, so each further correct
                    // tap within the window re-shows a dismissed dialog.
                    if (++tapTracker.tapCount >= 5) {
                        Dialog dialog = tapTracker.dialog;
                        // The dialog is built once and stored in the tracker; later triggers show
                        // it again only if it has been dismissed.
                        if (dialog == null) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            EditText pin = new EditText(activity);
                            builder.setTitle("Enter password..");
                            builder.setCancelable(false);
                            builder.setView(pin);

                            builder.setPositiveButton("Yes", new SettingsDialogListener(tapTracker, activity, pin, 5));

                            builder.setNegativeButton("No", new DialogClickHandler(activity, 3, pin));

                            tapTracker.dialog = builder.show();
                        } else if (!dialog.isShowing()) {
                            Dialog d = tapTracker.dialog;
                            if (d != null) {
                                d.show();
                            }
                        }
                    }
                }
                return;
            case 1:
                creator = new androidx.appcompat.widget.PopupMenu(controller.getContext(), controller.menuAnchor);
                android.view.Menu menuWrapper = creator.getMenu();
                menuWrapper.add(0, 0, 0, "PROD API");
                menuWrapper.add(0, 1, 1, "DEV API");
                menuWrapper.add(0, 2, 2, "TEST API");
                // The three items use ids 0, 1 and 2 in display order, and the
                // ActionConfigsFragment listener handles the choice.
                ActionConfigsFragment actionConfigsFragment = new ActionConfigsFragment(9, controller);
                creator.setOnMenuItemClickListener(actionConfigsFragment);
                // PopupMenu.show() does not open a popup that is already visible.
                creator.show();
                return;
            default:
                // When sign-in is disabled the click does nothing; otherwise the event is logged
                // before sign-in starts.
                if (controller.signInEnabled) {
                    ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "enter_phone", "onboarding", "tap", "sign_in_tapped");
                    controller.signInController.start();
                }
        }
    }
}
