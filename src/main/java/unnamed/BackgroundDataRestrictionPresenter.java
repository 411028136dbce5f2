/*
 * Shows a non-cancelable alert about background data restriction that offers Cancel or a fix-now
 * action, and both listeners receive the caller's DialogActions. show does nothing when the app
 * config disables the feature or no activity is given. Otherwise it builds the dialog once and
 * caches it in dialog, and later calls only re-show it if it is hidden. An appearance event is
 * logged each time the dialog is actually shown. dismiss hides the cached dialog if it is visible,
 * and logChoice sends the user's choice to analytics.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Spanned;

import com.targatelematics.targadrive.R;

public final class BackgroundDataRestrictionPresenter implements DialogContext {

    public final PermissionHelper device;
    /**
     * Created on the first successful show and kept afterwards; it holds the activity and
     * DialogActions from that first call, and later calls reuse it as built.
     */
    public androidx.appcompat.app.AlertDialog dialog;

    public BackgroundDataRestrictionPresenter(PermissionHelper pHelper) {
        super();
        Intrinsics.checkNotNullParameter(pHelper, "device");
        this.device = pHelper;
    }

    @Override
    public final void show(Activity activity, DialogActions dialogActions) {
        TaggedHolder config = (TaggedHolder) AppContainer.getInstance().configStore;
        // The feature flag is checked first, so a disabled feature returns before the null check
        // on activity matters.
        if (!config.getAppConfig().assistance.backgroundData.enabled || activity == null) {
            return;
        }
        Dialog d = this.dialog;
        // First show: log, build, cache and display. The else branch only re-shows the cached
        // dialog, so text and listeners are never rebuilt.
        if (d == null) {
            ServiceLocator.getLocalConfig().logEvent(
                    AnalyticsEvent.app_action,
                    "bdr_dialog",
                    "app_assistance",
                    "prompt",
                    "bdr_dialog_appeared"
            );

            CharSequence title = activity.getResources().getText(R.string.background_data_restriction_popup_title1);
            Intrinsics.checkNotNullExpressionValue(title, "getText(...)");

            Spanned msg;
            // A device type name equal to the checked vendor string selects a device-specific
            // message: SDK 26 and above gets one text, lower levels the other. All other devices
            // get the generic text.
            if (this.device.getTypeName().equals("samsung")) {
                int messageRes;
                if (Build.VERSION.SDK_INT >= 26) {
                    messageRes = R.string.background_data_restriction_popup_warning_explanation_post_n_samsung_eight_text;
                } else {
                    messageRes = R.string.background_data_restriction_popup_warning_explanation_post_n_samsung_seven_text;
                }
                msg = AppUtils2.formatHtmlResource(activity, messageRes, R.string.common_app_name_long);
            } else {
                msg = AppUtils2.formatHtmlResource(activity, R.string.background_data_restriction_popup_warning_explanation_post_n_text, R.string.common_app_name_long);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(msg);
            // Back presses do not cancel the dialog, so the user must pick a button; the cancel
            // listener still runs if the dialog is cancelled in code.
            builder.setCancelable(false);
            builder.setOnCancelListener(new DialogCancelListener(this, dialogActions, 0));

            String optionText = activity.getResources().getString(R.string.common_button_cancel);
            DialogClickHandler negativeListener = new DialogClickHandler(this, 1, dialogActions);
            builder.setNegativeButton(optionText, negativeListener);

            String positiveText = activity.getResources().getString(R.string.common_button_fix_now);
            SettingsDialogListener positiveListener = new SettingsDialogListener(
                    this,
                    activity,
                    dialogActions,
                    3
            );
            builder.setPositiveButton(positiveText, positiveListener);

            this.dialog = builder.create();
            this.dialog.show();
        } else {
            // An already visible dialog is left alone and no duplicate appearance event is logged.
            if (!d.isShowing()) {
                ServiceLocator.getLocalConfig().logEvent(
                        AnalyticsEvent.app_action,
                        "bdr_dialog",
                        "app_assistance",
                        "prompt",
                        "bdr_dialog_appeared"
                );
                d.show();
            }
        }
    }

    @Override
    public final void dismiss() {
        // Does nothing before the first show or when the dialog is already hidden; the cached
        // dialog is kept, so a later show can reuse it.
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        boolean showing;
        if (alertDialog != null) {
            showing = alertDialog.isShowing();
        } else {
            showing = false;
        }

        if (showing) {
            alertDialog.dismiss();
        }
    }

    /**
     * Static and independent of the dialog: a choice "x" is logged as "choice:x" under
     * bg_data_restricted.
     */
    public static void logChoice(String choice) {
        AppComponent component = (AppComponent) AppContainer.getInstance().appComponent;
        component.getAnalytics().log(
                AnalyticsEvent2.bg_data_restricted,
                "choice:".concat(choice)
        );
    }
}
