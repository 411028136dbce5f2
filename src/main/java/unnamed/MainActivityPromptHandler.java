/*
 * Turns values delivered to the main activity into UI actions, with the action chosen by the
 * integer type given at construction. Type 0 takes a prompt event and asks the activity's prompt
 * view model whether critical dialogs may run. If they may, it stops competing components and
 * shows the dialog for the event kind, wired to the event's callback. The other types handle a
 * settings flag, a trip-recording flag, a close request, an in-app message and a URL: they open
 * settings, show the driving screen, finish the activity, show a dialog or open the link.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.privilia.main_activity.MainActivity;
import com.privilia.newarch.data.executable.InAppMessageModel;
import com.privilia.utils.SurveyManager;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MainActivityPromptHandler implements Transformer {
    /**
     * Selects the branch of transform: types 0 to 4 each have their own case, and any other value
     * treats the input as a URL string.
     */
    public final int type;
    /**
     * Host activity used by every branch; each branch first checks that it is not null.
     */
    public final MainActivity activity;

    public MainActivityPromptHandler(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Casts obj to the type its branch expects, so a value of the wrong type throws
     * ClassCastException; every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                PromptEvent promptEvent = (PromptEvent) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The view model is fetched from the activity's holder on every call, so its
                // dialog state is shared across events rather than kept in this object.
                PromptViewModel viewModel = (PromptViewModel) mainActivity.getViewModelHolder().getValue();
                Intrinsics.checkNotNull(promptEvent);
                viewModel.getClass();
                ComponentType componentType = ComponentType.CriticalDialogs;
                ComponentListener componentListener = viewModel.componentListener;
                // When the listener refuses critical dialogs, the event is dropped: no callback is
                // called here and the view model is left untouched.
                if (componentListener.canProceed(componentType)) {
                    // Competing components are stopped and the view model is reset before
                    // dialogActive is raised, so each dialog starts from reset state.
                    componentListener.stopComponents(componentType);
                    viewModel.reset();
                    viewModel.dialogActive = true;
                    // The ordinal of the event kind picks the dialog. Ordinals 0 to 15 have cases,
                    // and any higher one resets the state again.
                    int ordinal = promptEvent.kind.ordinal();
                    Callback2 callback2 = promptEvent.callback;
                    PromptHost promptHost = viewModel.host;
                    switch (ordinal) {
                        case 0:
                            // The location flow comes from the view model, and its
                            // deniedPermissions, callback and dialogHolder stay on it across
                            // prompts.
                            LocationPermissionFlow locationPermissionFlow = (LocationPermissionFlow) viewModel.locationFlow.getValue();
                            // The location prompt appears only when deniedPermissions is empty;
                            // otherwise this case shows nothing.
                            if (locationPermissionFlow.deniedPermissions.isEmpty()) {
                                // Storing the callback on the flow replaces any callback left from
                                // an earlier prompt.
                                locationPermissionFlow.flowCallback = callback2;
                                Activity activity = locationPermissionFlow.activityProvider.getActivity();
                                // A dialog still showing from an earlier location prompt is
                                // dismissed before a new one is built, so two are not open at
                                // once.
                                AlertDialog keyHandler = locationPermissionFlow.dialogHolder;
                                if (keyHandler != null && keyHandler.isShowing()) {
                                    keyHandler.dismiss();
                                }
                                // The permission list comes from the current state of the shared
                                // PermissionsFlow.
                                PermissionsFlow permissionsFlow = (PermissionsFlow) locationPermissionFlow.stateLazy.getValue();
                                List listOf = permissionsFlow.current().permissions;
                                // Maps each current permission entity to its type, keeping order,
                                // then copies the result into a mutable list so entries can be
                                // removed below.
                                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(listOf, 10));
                                Iterator it = listOf.iterator();
                                while (it.hasNext()) {
                                    arrayList.add(((PermissionEntity) it.next()).type);
                                }
                                ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList(arrayList);
                                // When both location entries are pending, only one of them is kept
                                if (mutableList.contains(PermissionType.Only_FG_Location_Permission) && mutableList.contains(PermissionType.Only_BG_Location_Permission)) {
                                    Iterator it2 = listOf.iterator();
                                    while (it2.hasNext()) {
                                        PermissionEntity permissionEntity = (PermissionEntity) it2.next();
                                        // Each foreground-location entry decides which type stays:
                                        // if it can still be requested the background type is
                                        // removed, otherwise the foreground type is removed. For
                                        // [FG, BG, X] with FG requestable the dialog gets [FG, X];
                                        // if FG cannot be requested it gets [BG, X].
                                        if (permissionEntity.type == PermissionType.Only_FG_Location_Permission) {
                                            if (permissionEntity.canRequest()) {
                                                mutableList.remove(PermissionType.Only_BG_Location_Permission);
                                            } else {
                                                mutableList.remove(PermissionType.Only_FG_Location_Permission);
                                            }
                                        }
                                    }
                                }
                                PermissionHelper permissionHelper = PermissionHelper.getInstance();
                                // The session object receives the unfiltered entity list, while
                                // the dialog receives the filtered type list.
                                SessionManager2 sessionManager2 = new SessionManager2(listOf, locationPermissionFlow, activity, false);
                                permissionHelper.getClass();
                                // Keeping the built dialog in dialogHolder lets the dismiss check
                                // above close it on the next location prompt.
                                locationPermissionFlow.dialogHolder = PermissionHelper.buildPermissionDialog(activity, mutableList, false, false, sessionManager2);
                                // The appearance is logged as an app_action event through the
                                // local config, labelled as the permission warning.
                                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "home", "app_assistance", "prompt", "permission_warn_appeared");
                            }
                            break;
                        case 1:
                            ((DialogContext) viewModel.warningDialog.getValue()).show(promptHost, new PromptCallback(15, callback2));
                            break;
                        case 2:
                            ((DialogOwner) viewModel.dialogOwner.getValue()).dialog(promptHost, new SharedHelper(14, callback2));
                            break;
                        case 3:
                            ((DialogContext) viewModel.taggedDialog.getValue()).show(promptHost, new TaggedHolder(callback2, 6, viewModel));
                            break;
                        case 4:
                            ((BackgroundDataRestrictionPresenter) viewModel.backgroundDataDialog.getValue()).show(promptHost, new PermissionHelper(12, callback2));
                            break;
                        case 5:
                            // Shares one shape with cases 7, 8 and 11: title and message from
                            // resources, a non-cancelable builder, cancel and fix-now buttons, and
                            // a cancel listener, all bound to the event callback.
                            NotificationPromptHolder notificationPromptHolder = (NotificationPromptHolder) viewModel.notificationPrompt.getValue();
                            notificationPromptHolder.getClass();
                            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "notif", "app_assistance", "prompt", "notif_pop_appeared");
                            // getText keeps any styling in the resource, but the title is
                            // flattened with toString.
                            CharSequence text = promptHost.getResources().getText(R.string.notification_popup_title);
                            AlertDialog.Builder newBuilder = new AlertDialog.Builder(promptHost);
                            newBuilder.setTitle(text.toString());
                            newBuilder.setMessage(promptHost.getResources().getString(R.string.notification_popup_text));
                            // With setCancelable(false), the back key and touches outside do not
                            // close the dialog, so the user must pick a button.
                            newBuilder.setCancelable(false);
                            // Each listener and handler is a new instance built around callback2,
                            // so the answers go only to this event's callback.
                            newBuilder.setOnCancelListener(new DialogCancelListener2(0, callback2));
                            String string = promptHost.getResources().getString(R.string.common_button_cancel);
                            DialogNegativeHandler dialogNegativeHandler = new DialogNegativeHandler(callback2, 1);
                            newBuilder.setNegativeButton(string, dialogNegativeHandler);
                            String string2 = promptHost.getResources().getString(R.string.common_button_fix_now);
                            DialogClickHandler2 dialogClickHandler2 = new DialogClickHandler2(promptHost, callback2, 1);
                            newBuilder.setPositiveButton(string2, dialogClickHandler2);
                            // The shown dialog is not stored here, unlike in the wifi prompts,
                            // which keep theirs in their holder.
                            newBuilder.show();
                            break;
                        case 6:
                            ((DialogContext) viewModel.factoryDialog.getValue()).show(promptHost, new FactoryRegistry(6, callback2, viewModel, false));
                            break;
                        case 7:
                            ConfigHolder configHolder = (ConfigHolder) viewModel.wifiScanConfig.getValue();
                            configHolder.getClass();
                            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "wifi_scan", "app_assistance", "prompt", "wifi_scan_pop_appeared");
                            CharSequence text2 = promptHost.getResources().getText(R.string.main_screen_home_popup_wifi_scanning_title);
                            AlertDialog.Builder newBuilder2 = new AlertDialog.Builder(promptHost);
                            newBuilder2.setTitle(text2.toString());
                            newBuilder2.setMessage(promptHost.getResources().getString(R.string.main_screen_home_popup_wifi_scanning_description_text));
                            newBuilder2.setCancelable(false);
                            newBuilder2.setOnCancelListener(new DialogCancelListener2(1, callback2));
                            String string3 = promptHost.getResources().getString(R.string.common_button_cancel);
                            DialogNegativeHandler dialogNegativeHandler2 = new DialogNegativeHandler(callback2, 2);
                            newBuilder2.setNegativeButton(string3, dialogNegativeHandler2);
                            String string4 = promptHost.getResources().getString(R.string.common_button_fix_now);
                            DialogClickHandler2 dialogClickHandler22 = new DialogClickHandler2(promptHost, callback2, 2);
                            newBuilder2.setPositiveButton(string4, dialogClickHandler22);
                            // The wifi-scan dialog is kept in configHolder.config after show, so
                            // the holder can reach the open dialog later.
                            configHolder.config = newBuilder2.show();
                            break;
                        case 8:
                            WifiPromptHolder wifiPromptHolder = (WifiPromptHolder) viewModel.wifiPromptHolder.getValue();
                            wifiPromptHolder.getClass();
                            ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.app_action, "wifi", "app_assistance", "prompt", "wifi_pop_appeared");
                            CharSequence text3 = promptHost.getResources().getText(R.string.main_screen_home_popup_wifi_title);
                            AlertDialog.Builder newBuilder3 = new AlertDialog.Builder(promptHost);
                            newBuilder3.setTitle(text3.toString());
                            newBuilder3.setMessage(promptHost.getResources().getString(R.string.main_screen_home_popup_wifi_description_text));
                            newBuilder3.setCancelable(false);
                            newBuilder3.setOnCancelListener(new DialogCancelListener2(2, callback2));
                            String string5 = promptHost.getResources().getString(R.string.common_button_cancel);
                            DialogNegativeHandler dialogNegativeHandler3 = new DialogNegativeHandler(callback2, 3);
                            newBuilder3.setNegativeButton(string5, dialogNegativeHandler3);
                            String string6 = promptHost.getResources().getString(R.string.common_button_fix_now);
                            // Unlike the other fix-now buttons, this one also gets the prompt
                            // holder, and the shown dialog is kept in wifiPromptHolder.dialog.
                            WifiFixHandler wifiFixHandler = new WifiFixHandler(wifiPromptHolder, promptHost, callback2);
                            newBuilder3.setPositiveButton(string6, wifiFixHandler);
                            wifiPromptHolder.dialog = newBuilder3.show();
                            break;
                        case 9:
                            // Cases 9 and 10 pass only the host, to the survey manager and to the
                            // bluetooth popup.
                            SurveyManager.maybeShowSurvey(promptHost);
                            break;
                        case 10:
                            ((BluetoothPermissionDialog) viewModel.bluetoothDialog.getValue()).showBluetoothPopup(promptHost);
                            break;
                        case 11:
                            AirplaneModePrompt airplaneModePrompt = (AirplaneModePrompt) viewModel.airplanePromptHolder.getValue();
                            airplaneModePrompt.getClass();
                            // The airplane and unsupported-OS prompts check that the host is
                            // non-null and use CancelHandler and DialogActionHandler in place of
                            // the listener classes of cases 5 to 8.
                            Intrinsics.checkNotNullParameter(promptHost, "context");
                            CharSequence text4 = promptHost.getResources().getText(R.string.airplane_popup_title);
                            Intrinsics.checkNotNullExpressionValue(text4, "getText(...)");
                            AlertDialog.Builder newBuilder4 = new AlertDialog.Builder(promptHost);
                            newBuilder4.setTitle(text4.toString());
                            newBuilder4.setMessage(promptHost.getResources().getString(R.string.airplane_popup_text));
                            newBuilder4.setCancelable(false);
                            newBuilder4.setOnCancelListener(new CancelHandler(0, callback2));
                            String string7 = promptHost.getResources().getString(R.string.common_button_cancel);
                            DialogActionHandler dialogActionHandler = new DialogActionHandler(callback2, 0);
                            newBuilder4.setNegativeButton(string7, dialogActionHandler);
                            String string8 = promptHost.getResources().getString(R.string.common_button_fix_now);
                            // The airplane fix-now handler also receives the prompt holder, and
                            // this dialog is not stored after show.
                            SettingsDialogListener settingsDialogListener = new SettingsDialogListener(promptHost, airplaneModePrompt, callback2);
                            newBuilder4.setPositiveButton(string8, settingsDialogListener);
                            newBuilder4.show();
                            break;
                        case 12:
                            ((UnsupportedOsPrompt) viewModel.unsupportedOsHolder.getValue()).getClass();
                            Intrinsics.checkNotNullParameter(promptHost, "context");
                            CharSequence text5 = promptHost.getResources().getText(R.string.main_screen_home_popup_unsupported_os_android_title);
                            Intrinsics.checkNotNullExpressionValue(text5, "getText(...)");
                            AlertDialog.Builder newBuilder5 = new AlertDialog.Builder(promptHost);
                            newBuilder5.setTitle(text5.toString());
                            newBuilder5.setMessage(promptHost.getResources().getString(R.string.main_screen_home_popup_unsupported_os_android_text));
                            newBuilder5.setCancelable(false);
                            newBuilder5.setOnCancelListener(new CancelHandler(4, callback2));
                            // The unsupported-OS dialog has a single OK button, and both it and
                            // the cancel listener report to the callback.
                            String string9 = promptHost.getResources().getString(R.string.common_ok_button);
                            DialogActionHandler dialogActionHandler2 = new DialogActionHandler(callback2, 4);
                            newBuilder5.setPositiveButton(string9, dialogActionHandler2);
                            newBuilder5.show();
                            break;
                        case 13:
                            // The hint holder supplies all text through its state, so whatever
                            // state.target holds at this moment decides what the dialog shows.
                            PermissionHintHolder permissionHintHolder = (PermissionHintHolder) viewModel.hintHolder.getValue();
                            permissionHintHolder.getClass();
                            Intrinsics.checkNotNullParameter(promptHost, "context");
                            AlertDialog.Builder newBuilder6 = new AlertDialog.Builder(promptHost);
                            newBuilder6.setCancelable(false);
                            LayoutInflater from = LayoutInflater.from(promptHost);
                            // The hint layout is inflated with a null parent and attached through
                            // setView, so the dialog hosts it.
                            View inflate = from.inflate(R.layout.remove_permission_hint_layout, null);
                            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                            ((TextView) inflate.findViewById(R.id.preview_text)).setText(promptHost.getString(((PermissionHintInfo) permissionHintHolder.state.target).getPreviewRes()));
                            PermissionHintInfo permissionHintInfo = (PermissionHintInfo) permissionHintHolder.state.target;
                            newBuilder6.setTitle(permissionHintInfo.getTitleRes());
                            CharSequence text6 = promptHost.getText(permissionHintInfo.getTextRes());
                            Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text6);
                            // A foreground color span runs from index 0 to the text length, so the
                            // whole message is drawn in that one color.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(-7829368), 0, text6.length(), 33);
                            newBuilder6.setMessage(spannableStringBuilder);
                            newBuilder6.setView(inflate);
                            newBuilder6.setOnCancelListener(new CancelHandler(2, callback2));
                            // Both buttons here take resource ids directly, and the negative one
                            // uses the not-now label resource.
                            newBuilder6.setNegativeButton(R.string.common_not_now_button, new DialogNegativeHandler(callback2, 0));
                            newBuilder6.setPositiveButton(R.string.common_button_fix_now, new DialogClickHandler2(promptHost, callback2, 0));
                            // The shown dialog is stored first; its window, when present, is then
                            // resized with setLayout(-2, -2).
                            permissionHintHolder.dialog = newBuilder6.show();
                            if (permissionHintHolder.dialog.getWindow() != null) {
                                Dialog dialog = permissionHintHolder.dialog;
                                Window window = dialog != null ? dialog.getWindow() : null;
                                Intrinsics.checkNotNull(window);
                                window.setLayout(-2, -2);
                            }
                            break;
                        case 14:
                            ((AppLockPromptHolder) viewModel.appLockHolder.getValue()).getClass();
                            Intrinsics.checkNotNullParameter(promptHost, "context");
                            // Like the hint prompt, this one inflates a custom layout into a
                            // non-cancelable builder and takes its title from a resource id.
                            AlertDialog.Builder newBuilder7 = new AlertDialog.Builder(promptHost);
                            newBuilder7.setCancelable(false);
                            LayoutInflater from2 = LayoutInflater.from(promptHost);
                            View inflate2 = from2.inflate(R.layout.xiaomi_app_lock_on_explanation_dialog, null);
                            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                            newBuilder7.setTitle(R.string.app_lock_popup_title);
                            TextView textView = (TextView) inflate2.findViewById(R.id.al_main_text);
                            // The main text passes the short app name as the one format argument
                            // of the option-a string; the alternative text runs the option-b
                            // resource through formatHtmlResource with the long-name resource id.
                            Object[] objArr = {promptHost.getString(R.string.common_app_name_short)};
                            String string10 = promptHost.getString(R.string.app_lock_popup_option_a_text);
                            Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                            textView.setText(String.format(string10, Arrays.copyOf(objArr, 1)));
                            ((TextView) inflate2.findViewById(R.id.al_alternative_text)).setText(AppUtils2.formatHtmlResource(promptHost, R.string.app_lock_popup_option_b_text, Integer.valueOf(R.string.common_app_name_long)));
                            newBuilder7.setView(inflate2);
                            newBuilder7.setOnCancelListener(new CancelHandler(1, callback2));
                            // In this dialog the negative slot carries the fix-now label and the
                            // positive slot the settings label, each with its own handler built
                            // around the callback.
                            newBuilder7.setNegativeButton(R.string.common_button_fix_now, new DialogActionHandler(callback2, 1));
                            newBuilder7.setPositiveButton(R.string.common_settings_button, new DialogClickHandler(promptHost, 0, callback2));
                            // The built dialog is not kept. Its window is resized only when show
                            // returns one, and both paths end the case.
                            Window window3 = newBuilder7.show().getWindow();
                            if (window3 != null) {
                                window3.setLayout(-2, -2);
                                break;
                            }
                            break;
                        case 15:
                            ((DialogContext) viewModel.cacheDialog.getValue()).show(promptHost, new CacheHolder(13, callback2));
                            break;
                        // Ordinals above 15 reset the view model again and set dialogActive back
                        // to false, so nothing is shown.
                        default:
                            viewModel.reset();
                            viewModel.dialogActive = false;
                            break;
                    }
                }
                // Type 0 returns Unit whether a dialog was shown, the event was refused, or the
                // kind was unknown.
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A true flag calls PermissionUtils.setFlag(0), opens settings through
                // PermissionUtils and finishes the activity; false does nothing.
                if (bool.booleanValue()) {
                    PermissionUtils.setFlag(0);
                    PermissionUtils.openSettings(mainActivity);
                    mainActivity.finish();
                }
                return unit;
            case 2:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The driving screen is shown only when the flag is true and SecureStore reports
                // that a trip is being recorded.
                if (bool2.booleanValue() && SecureStore.getInstance().isRecordingTrip()) {
                    // FragmentManager queues both the pop and the commit, so the pop runs before
                    // the driving fragment is added.
                    mainActivity.getNavigation().popBackStack(null, 1);
                    DrivingFragment drivingFragment = new DrivingFragment();
                    FragmentManager navigation = mainActivity.getNavigation();
                    navigation.getClass();
                    FragmentTransaction viewModelTransaction = navigation.beginTransaction();
                    // The tag "mW" names both the fragment and its back-stack entry.
                    viewModelTransaction.add(R.id.main_act_container, drivingFragment, "mW");
                    viewModelTransaction.addToBackStack("mW");
                    // commitAllowingStateLoss lets the transaction run even after the activity has
                    // saved its state, and the change is lost if that saved state is later
                    // restored.
                    viewModelTransaction.commitAllowingStateLoss();
                }
                return unit;
            case 3:
                // Any Boolean, true or false, pops the back stack and finishes the activity; a
                // value that is not a Boolean throws on the cast.
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getNavigation().popBackStack(null, 1);
                mainActivity.finish();
                return unit;
            case 4:
                InAppMessageDialogDetails inAppMessageDialogDetails = (InAppMessageDialogDetails) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Title, body and both button labels come straight from the message model, and the
                // cancel listener and both buttons share the callback from the details.
                InAppMessageModel inAppMessageModel = inAppMessageDialogDetails.data;
                AlertDialog.Builder newBuilder8 = new AlertDialog.Builder(mainActivity);
                newBuilder8.setTitle(inAppMessageModel.getTitle());
                newBuilder8.setMessage(inAppMessageModel.getBody());
                newBuilder8.setCancelable(false);
                // The callback is cast to InAppMessageCallback, so details that carry another
                // callback type throw here.
                InAppMessageCallback messageCallback = (InAppMessageCallback) inAppMessageDialogDetails.callback;
                newBuilder8.setOnCancelListener(new CancelHandler(3, messageCallback));
                String negButton = inAppMessageModel.getNegButton();
                DialogActionHandler dialogActionHandler3 = new DialogActionHandler(messageCallback, 2);
                newBuilder8.setNegativeButton(negButton, dialogActionHandler3);
                String posButton = inAppMessageModel.getPosButton();
                DialogActionHandler dialogActionHandler4 = new DialogActionHandler(messageCallback, 3);
                newBuilder8.setPositiveButton(posButton, dialogActionHandler4);
                newBuilder8.show();
                // The dialog is shown regardless, but its appearance is logged only when the
                // activity's viewModel is set.
                if (mainActivity.getViewModel() != null) {
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.app_action;
                    ServiceLocator.getLocalConfig().logEvent(analyticsEvent, "home", "info", "prompt", "sgnl2_pop_appeared");
                }
                return unit;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any other type expects a non-null URL string; a null throws here before
                // DeviceUtils.openUrl is reached.
                Intrinsics.checkNotNull(str);
                DeviceUtils.openUrl(mainActivity, str);
                return unit;
        }
    }
}
