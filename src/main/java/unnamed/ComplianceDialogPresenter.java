/*
 * Builds, shows and dismisses one Android AlertDialog that prompts the user about a device
 * setting, with the kind of prompt fixed by the mode given at construction. show() switches on
 * that mode to pick texts, buttons and listeners, and passes the caller's DialogActions to those
 * listeners so button presses and dismissals reach the caller. The created dialog is kept in the
 * shared dialog field, which some modes re-show on later show() calls instead of rebuilding, and
 * which dismiss() closes. Some modes first check the app-assistance config, and some log an
 * analytics event when the prompt appears.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.targatelematics.targadrive.R;

/**
 * Shows one kind of compliance dialog, chosen by {@code mode}: autolaunch, autostart,
 * battery optimisation, mobile data, power saving mode or the Xiaomi battery optimisation variant.
 */
public final class ComplianceDialogPresenter implements DialogContext {
    /**
     * Selects the prompt: 0 autolaunch, 1 autostart, 2 battery optimisation, 3 mobile data, 4
     * power saving mode, and any other value the Xiaomi battery optimisation prompt. It is set
     * once in the constructor.
     */
    public final int mode;
    
    /**
     * Last dialog built by show(), or null before the first build. dismiss() never clears it,
     * which is what lets modes 0, 3 and 4 re-show the same instance later.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    
    /**
     * Device description. Mode 4 reads its type name to choose the power saving card and hands it
     * to the Samsung card.
     */
    public final PermissionHelper device;

    /**
     * Every branch does the same thing: it rejects a null device and stores it. The mode therefore
     * changes nothing about construction and only matters in show() and dismiss().
     */
    public ComplianceDialogPresenter(PermissionHelper device, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(device, "device");
                this.device = device;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(device, "device");
                this.device = device;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(device, "device");
                this.device = device;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(device, "device");
                this.device = device;
                return;
            case 5:
                Intrinsics.checkNotNullParameter(device, "device");
                this.device = device;
                return;
            default:
                Intrinsics.checkNotNullParameter(device, "device");
                this.device = device;
                return;
        }
    }
    
    /**
     * Shows the prompt for the current mode over the given activity; a null activity never shows
     * anything. The same actions object goes to each button and dismiss listener, together with a
     * per-mode integer code.
     */
    @Override
    public void show(Activity activity, DialogActions actions) {
		 AlertDialog.Builder func = null;
        switch (this.mode) {
            case 0:
                if (activity != null) {
                    // A dialog built earlier is reused and shown again only if it is hidden, so
                    // repeated calls never stack a second window.
                    Dialog dialog = ComplianceDialogPresenter.this.dialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) break;
                        dialog.show();
                        break;
                    }
                    
                    func = new AlertDialog.Builder(activity);

                    // Not cancelable, so back presses and taps outside don't close it and the user
                    // has to press a button.
                    func.setCancelable(false);
                    func.setTitle(R.string.autolaunch_popup_title);
                    func.setMessage(R.string.autolaunch_popup_option_text);
                    // "Got it" uses DialogActionListener with code 0. "Settings" uses
                    // SettingsDialogListener with code 1, which also receives this presenter and
                    // the activity.
                    func.setNegativeButton(R.string.compliance_popup_button_got_it, new DialogActionListener(actions, 0));
                    
                    SettingsDialogListener settingsDialogListener = new SettingsDialogListener(ComplianceDialogPresenter.this, activity, actions,		1);
                    func.setPositiveButton(R.string.common_settings_button, settingsDialogListener);

                    ComplianceDialogPresenter.this.dialog = func.create();
                    ComplianceDialogPresenter.this.dialog.show();
                    Window dialogWindow = ComplianceDialogPresenter.this.dialog.getWindow();
                    if (dialogWindow == null) break;
                    // -2 is WRAP_CONTENT for both width and height. It is applied to the window
                    // after show(), and skipped if getWindow() returns null.
                    dialogWindow.setLayout(-2, -2);

                }
                break;
                
            case 1:
                if (activity != null) {
                    // Unlike mode 0, there is no reuse check: each call builds and shows a new
                    // dialog and overwrites the stored reference.
                    func = new AlertDialog.Builder(activity);
                    
                    func.setCancelable(false);
                    func.setTitle(R.string.autostart_popup_title);
                    func.setMessage(R.string.autostart_popup_option_text);
                    // Codes 1 for "Got it" and 2 for "Settings" keep the autostart presses apart
                    // from the autolaunch ones.
                    func.setNegativeButton(R.string.compliance_popup_button_got_it, new DialogActionListener(actions, 1));
                    
                    SettingsDialogListener settingsDialogListener = new SettingsDialogListener(ComplianceDialogPresenter.this, activity, actions,		2);
                    func.setPositiveButton(R.string.common_settings_button, settingsDialogListener);

                    ComplianceDialogPresenter.this.dialog = func.create();
                    ComplianceDialogPresenter.this.dialog.show();
                    Window dialog = ComplianceDialogPresenter.this.dialog.getWindow();
                    if (dialog == null) break;
                    dialog.setLayout(-2, -2);

                }
                break;
                
            case 2:
                // The whole prompt is skipped when the remote config turns battery optimisation
                // assistance off. The default (Xiaomi) branch checks the same flag.
                if (!((TaggedHolder)AppContainer.getInstance().configStore).getCameraConfig().appAssistance.batteryOptimization.enabled) {
                    break;
                }
                
                if (activity != null) {
                    // The appearance event is logged before the dialog is built, so there is one
                    // event for each call that passes the checks.
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    (ServiceLocator.getLocalConfig()).logEvent(AnalyticsEvent.app_action, "bat_opt_dialog", "app_assistance", "prompt", "bat_opt_dialog_appeared");
                    CharSequence charSequence = activity.getResources().getText(R.string.battery_optimisation_popup_title);
                    Intrinsics.checkNotNullExpressionValue(charSequence, "getText(...)");

                    func = new AlertDialog.Builder(activity);
                    func.setTitle(charSequence.toString());
                    String string = activity.getResources().getString(R.string.battery_optimisation_popup_explanation_text);
                    func.setMessage(string);
                    
                    // It is not cancelable and has only the "Fix now" button
                    // (SettingsDialogListener code 4). It therefore closes through that button or
                    // dismiss(), and in both cases DialogCancelListener with code 1 receives the
                    // dismissal.
                    func.setCancelable(false);
                    
                    DialogCancelListener onDismissListener = new DialogCancelListener(ComplianceDialogPresenter.this, actions, 1);
                    func.setOnDismissListener(onDismissListener);
        
                    String first = activity.getResources().getString(R.string.common_button_fix_now);
                    SettingsDialogListener settingsDialogListener = new SettingsDialogListener(ComplianceDialogPresenter.this, activity, actions,		4);
                    func.setPositiveButton(first, settingsDialogListener);
                    
                    ComplianceDialogPresenter.this.dialog = func.create();
                    ComplianceDialogPresenter.this.dialog.show();
                }
                break;
                
            case 3:
                // Gated by the cell data promptEnabled flag in the remote config.
                if (!((TaggedHolder)AppContainer.getInstance().configStore).getCameraConfig().appAssistance.cellData.promptEnabled) {
                    break;
                }
                
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

                    // Prompts only when at least one SIM is active, counted through the
                    // application context. With no active SIM, nothing is logged or shown.
                    if (DeviceUtils.INSTANCE.getActiveSimCount(applicationContext) > 0) {
                        // The event is logged before the reuse check, so it is recorded on every
                        // qualifying call, even when the existing dialog is already showing.
                        ServiceLocator locator = ServiceLocator.INSTANCE;
                        (ServiceLocator.getLocalConfig()).logEvent(AnalyticsEvent.app_action, "cell_data", "app_assistance", "prompt", "cell_data_pop_appeared");
                        if (ComplianceDialogPresenter.this.dialog != null) {
                            Dialog dialog = ComplianceDialogPresenter.this.dialog;
                            if (dialog.isShowing()) break;
                            dialog.show();
                            break;
                        }
    
    
                        CharSequence charSequence = activity.getResources().getText(R.string.main_screen_home_popup_mobile_data_title);
                        Intrinsics.checkNotNullExpressionValue(charSequence, "getText(...)");

                        func = new AlertDialog.Builder(activity);
                        func.setTitle(charSequence.toString());
                        
                        String string = activity.getResources().getString(R.string.main_screen_home_popup_mobile_data_explanation_text);
                        func.setMessage(string);

                        func.setCancelable(false);

                        // ActionCallback with code 5 receives every dismissal. Cancel goes to
                        // DialogActionListener with code 2, and "Fix now" goes to
                        // SettingsDialogListener with code 7.
                        ActionCallback onDismissListener = new ActionCallback(5, actions);
                        func.setOnDismissListener(onDismissListener);

                        String string2 = activity.getResources().getString(R.string.common_button_cancel);
                        DialogActionListener dialogClickListener = new DialogActionListener(actions, 2);
                        func.setNegativeButton(string2, dialogClickListener);

                        String string3 = activity.getResources().getString(R.string.common_button_fix_now);
                        SettingsDialogListener dialogClickListener2 = new SettingsDialogListener(ComplianceDialogPresenter.this, activity, actions,		7);
                        func.setPositiveButton(string3, dialogClickListener2);
                        ComplianceDialogPresenter.this.dialog = func.create();
                        ComplianceDialogPresenter.this.dialog.show();

                        
                    }

                }
                break;

            case 4:
                if (activity == null) {
                    break;
                }
                // The dialog is built only on the first call. Later calls take the else path and
                // re-show the stored instance.
                if (ComplianceDialogPresenter.this.dialog == null) {
                    (ServiceLocator.getLocalConfig()).logEvent(AnalyticsEvent.app_action, "psm_dialog", "app_assistance", "prompt", "psm_dialog_appeared");

                    func = new AlertDialog.Builder(activity);

                    func.setCancelable(false);
    
                    // The device type name chooses the content card: "samsung", "sony", or any
                    // other value for the generic power saving popup. The comparison is exact and
                    // case sensitive.
                    String complianceDialogType = ComplianceDialogPresenter.this.device.getTypeName();

                    CardItem any;
                    if (complianceDialogType.equals("samsung")) {
                        // The Samsung card receives the device itself, while the Sony and generic
                        // cards receive only the activity.
                        PermissionStateHolder comp = new PermissionStateHolder(activity, ComplianceDialogPresenter.this.device);
                        any = comp;
                    } else if (complianceDialogType.equals("sony")) {
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intrinsics.checkNotNullParameter(ComplianceDialogPresenter.this.device, "device");
                        PlayCoreAdapter playCoreAdapter = new PlayCoreAdapter();
                        playCoreAdapter.target = activity;
                        any = playCoreAdapter;
                    } else {
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intrinsics.checkNotNullParameter(ComplianceDialogPresenter.this.device, "device");
                        PowerSaveModePopup popup = new PowerSaveModePopup();
                        popup.context = activity;
                        any = popup;
                    }
                    // Samsung dialogs take no title or message from the card. Only its view, if it
                    // has one, is added.
                    if (!complianceDialogType.equals("samsung")) {
                        CharSequence compTitle = any.getTitle();
                        func.setTitle(compTitle);
                        CharSequence string = any.getSubtitle();
                        func.setMessage(string);
                    }
                    View view = any.getView();
                    if (view != null) {
                        func.setView(view);
                        
                    }
    
                    // Unlike the other modes, this dismiss listener is built from the card rather
                    // than from the presenter.
                    DialogCancelListener onDismissListener = new DialogCancelListener(actions, any);
                    func.setOnDismissListener(onDismissListener);
    
                    // A button is added only when the card supplies its label. getKey() labels the
                    // positive button (SettingsDialogListener code 8) and getSummary() labels the
                    // negative one (DialogClickHandler code 5). If both are null, the dialog has
                    // no buttons.
                    String first = any.getKey();
                    if (first != null) {
                        SettingsDialogListener dialogClickListener2 = new SettingsDialogListener(any, activity, actions, 8);
                        func.setPositiveButton(first, dialogClickListener2);
                    }
                    String string = any.getSummary();
                    if (string != null) {
                        DialogClickHandler dialogClickHandler = new DialogClickHandler(any, 5, actions);
                        func.setNegativeButton(string, dialogClickHandler);
                    }
    
                    // If the card's view contains a button_next view, a click on it goes to
                    // NextButtonClickListener with this presenter and the activity.
                    View compView = any.getView();
                    if (compView != null) {
                        View snackbarView = compView.findViewById(R.id.button_next);
                        if (snackbarView != null) {
                            NextButtonClickListener onClickListener = new NextButtonClickListener(ComplianceDialogPresenter.this, activity, actions);
                            snackbarView.setOnClickListener(onClickListener);
                        }
                    }

                    // The dialog is stored before it is shown, so a dismiss() call made during
                    // showing already finds it.
                    androidx.appcompat.app.AlertDialog keyHandler = func.create();
                    ComplianceDialogPresenter.this.dialog = keyHandler;
                    keyHandler.show();
    
                    if (keyHandler.getWindow() != null) {
                        Window dialog = keyHandler.getWindow();
                        dialog.setLayout(-2, -2);
                    }
    
                } else {
                    // Reuse path: the stored dialog is re-shown only if it is hidden, and the
                    // appearance event is logged only then. Mode 3, by contrast, logs before its
                    // reuse check.
                    Dialog dialog3 = ComplianceDialogPresenter.this.dialog;
                    if (dialog3.isShowing()) {
                        break;
                    }
                    (ServiceLocator.getLocalConfig()).logEvent(AnalyticsEvent.app_action, "psm_dialog", "app_assistance", "prompt", "psm_dialog_appeared");
                    dialog3.show();

                }
                break;
            default:
                // Xiaomi variant. It shares mode 2's config flag and analytics event but has its
                // own texts, dismiss code 4 and "Fix now" code 9, and it is rebuilt on every call.
                if (activity != null && ((TaggedHolder)AppContainer.getInstance().configStore).getCameraConfig().appAssistance.batteryOptimization.enabled) {
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    (ServiceLocator.getLocalConfig()).logEvent(AnalyticsEvent.app_action, "bat_opt_dialog", "app_assistance", "prompt", "bat_opt_dialog_appeared");
                    CharSequence charSequence = activity.getResources().getText(R.string.battery_optimisation_popup_xiaomi_title);
                    Intrinsics.checkNotNullExpressionValue(charSequence, "getText(...)");

                    func = new AlertDialog.Builder(activity);
                    func.setTitle(charSequence.toString());
                    CharSequence charSequence2 = activity.getResources().getText(R.string.battery_optimisation_popup_xiaomi_explanation);
                    func.setMessage(charSequence2);

                    func.setCancelable(false);

                    DialogCancelListener onDismissListener = new DialogCancelListener(ComplianceDialogPresenter.this, actions, 4);
                    func.setOnDismissListener(onDismissListener);

                    String string6 = activity.getResources().getString(R.string.common_button_fix_now);
                    SettingsDialogListener dialogClickListener2 = new SettingsDialogListener(ComplianceDialogPresenter.this, activity, actions, 9);
                    func.setPositiveButton(string6, dialogClickListener2);

                    ComplianceDialogPresenter.this.dialog = func.create();
                    ComplianceDialogPresenter.this.dialog.show();

                }
                break;
        }
    }
    
    /**
     * Closes the stored dialog if one exists and keeps the reference. With a null dialog nothing
     * happens. Modes 0, 1, 3 and 4 first check isShowing(), while mode 2 and the default call
     * dismiss() whenever a dialog exists.
     */
    @Override
    public void dismiss() {
		Dialog func;
        switch (this.mode) {
            case 0:
                func = this.dialog;
                if (func != null) {
                    if (func.isShowing()) {
                        androidx.appcompat.app.AlertDialog keyHandler = this.dialog;
                        keyHandler.dismiss();
                        break;
                    }
                    break;
                }
                break;
                
            case 1:
                func = this.dialog;
                if (func != null) {
                    if (func.isShowing()) {
                        androidx.appcompat.app.AlertDialog keyHandler = this.dialog;
                        keyHandler.dismiss();
                    }
                }
                break;
                
            case 2:
                func = this.dialog;
                if (func != null) {
                    func.dismiss();
                }
                break;
                
            case 3:
                func = this.dialog;
                if (func != null && func.isShowing()) {
                    func.dismiss();
                }
                break;
                
            case 4:
                func = this.dialog;
                if (func != null && func.isShowing()) {
                    func.dismiss();
                }
                break;

            default:
                func = this.dialog;
                if (func != null) {
                    func.dismiss();
                }
                break;
        }
    }
}
