/*
 * One DialogInterface.OnClickListener shared by many settings and consent dialogs, where the mode
 * chosen at construction decides what a tap does. Most modes dismiss the dialog, log analytics,
 * send the user to a system or app settings screen through the host's device helper, and then
 * notify the optional callback held in extra. Mode 0 picks between the internet connectivity panel
 * and airplane mode settings based on OS level and device, while mode 5 reads a password and
 * starts an eligibility request. host and extra are untyped, so each mode casts them to the types
 * its caller must have passed.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 8 select a case, and any other value runs the default battery-optimization
     * branch.
     */
    public final int mode;
    public final Activity activity;
    /**
     * Cast per mode to SettingsHost, ComplianceDialogPresenter,
     * BackgroundDataRestrictionPresenter, EngineerAccess, LocationDialogController or CardItem; a
     * mismatched type throws ClassCastException in onClick.
     */
    public final Object host;
    /**
     * Holds a callback (Callback2 in mode 0, ActionCallback elsewhere) or, in mode 5, the EditText
     * that holds the password; a null callback is skipped.
     */
    public final Object extra;

    /**
     * Always mode 0, the connectivity or airplane-mode branch.
     */
    public SettingsDialogListener(Activity activity, SettingsHost host, Callback2 callback) {
        this.mode = 0;
        this.activity = activity;
        this.host = host;
        this.extra = callback;
    }

    /**
     * The compliance and background-data presenters hand in their owner's DialogActions: it is
     * told through an ActionCallback (kind 5) once the settings were opened.
     */
    public SettingsDialogListener(Object host, Activity activity, DialogActions actions, int mode) {
        // Wraps the actions before delegating, so extra holds an ActionCallback that onClick casts
        // back.
        this(host, activity, new ActionCallback(5, actions), mode);
    }

    /**
     * The caller must pair the mode with host and extra of the matching types, or the casts in
     * onClick fail.
     */
    public SettingsDialogListener(Object host, Activity activity, Object extra, int mode) {
        this.mode = mode;
        this.host = host;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object extra = this.extra;
        Activity activity = this.activity;
        Object host = this.host;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "$context");
                Intrinsics.checkNotNullParameter((SettingsHost) host, "this$0");
                dialogInterface.dismiss();
                int sdk = Build.VERSION.SDK_INT;
                // On Android 10 Pixel/Google devices the internet connectivity panel is used,
                // elsewhere the airplane mode settings screen.
                boolean internetPanel = false;
                // Only API level 29 passes this test. Example: SDK 29 with a model string
                // containing the marker opens the panel, while SDK 30 always goes to airplane mode
                // settings.
                if (sdk > 28 && sdk < 30) {
                    String manufacturer = Build.MANUFACTURER;
                    if (manufacturer != null) {
                        String model = Build.MODEL;
                        if (model != null) {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            // Lowercased with the default locale so the match ignores case; a null
                            // model skips straight to the manufacturer check.
                            String lowerModel = model.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerModel, "toLowerCase(...)");
                            internetPanel = StringHelper.contains(lowerModel, "pixel");
                        }
                        // The manufacturer is checked only when the model did not match.
                        if (!internetPanel) {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            String lowerManufacturer = manufacturer.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerManufacturer, "toLowerCase(...)");
                            internetPanel = lowerManufacturer.equals("google");
                        }
                    }
                }
                if (internetPanel) {
                    // Started for a result with request code 901, so the activity's result
                    // handling receives it.
                    activity.startActivityForResult(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"),
                            901);
                } else {
                    Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                    // A failure to start the settings screen is printed and swallowed, so the
                    // callback below still runs.
                    try {
                        intent.addFlags(268435456);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The callback runs after either screen was requested, whether or not it actually
                // started.
                Callback2 callback = (Callback2) extra;
                if (callback != null) {
                    callback.onComplete();
                }
                return;
            }
            case 1: {
                ComplianceDialogPresenter dialogs = (ComplianceDialogPresenter) host;
                Intrinsics.checkNotNullParameter(dialogs, "this$0");
                // Modes 1, 2 and 8 tolerate a null dialog, but modes 0, 4, 7 and the default
                // dereference it directly.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                PermissionHelper navigator = dialogs.device;
                // The requested flag is set before navigating to app settings.
                navigator.setRequested(true);
                navigator.openAppSettings(activity);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 2: {
                ComplianceDialogPresenter dialogs = (ComplianceDialogPresenter) host;
                Intrinsics.checkNotNullParameter(dialogs, "this$0");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                dialogs.device.setRequested(true);
                // Same as mode 1, except the settings screen opens through AppUtil with a null
                // second argument rather than through the device helper.
                AppUtil.openAppSettings(activity, null);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 3: {
                BackgroundDataRestrictionPresenter dialog = (BackgroundDataRestrictionPresenter) host;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$it");
                // Mode 3 never dismisses the dialog itself; it records the tap both in analytics
                // and through logChoice before opening internet settings.
                Analytics.getInstance().trackEvent(AnalyticsEvent.user_action, "bdr_dialog", "app_assistance", "tap", "settings_tapped");
                BackgroundDataRestrictionPresenter.logChoice("settings");
                dialog.device.openInternetSettings(activity);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 4: {
                ComplianceDialogPresenter dialogs = (ComplianceDialogPresenter) host;
                Intrinsics.checkNotNullParameter(dialogs, "this$0");
                // Mode 4 and the default run the same flow. They differ only in the second log
                // message ("show os popup" here, "open settings" there) and in the default's
                // explicit null check on the dialog.
                Analytics.getInstance().trackEvent(AnalyticsEvent.user_action, "bat_opt_dialog", "app_assistance", "tap", "allow_tapped");
                Analytics analytics = ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics();
                AnalyticsEvent2 batOptimize = AnalyticsEvent2.bat_optimize;
                // "choice:".concat("allow") yields "choice:allow".
                analytics.log(batOptimize, "choice:".concat("allow"));
                dialogInterface.dismiss();
                ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(batOptimize, "show os popup");
                dialogs.device.requestIgnoreBatteryOptimizations(activity);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 5: {
                // Mode 5 uses the fields differently: host is an EngineerAccess and extra is the
                // password field.
                EngineerAccess access = (EngineerAccess) host;
                Intrinsics.checkNotNullParameter(access, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                EditText text = (EditText) extra;
                Intrinsics.checkNotNullParameter(text, "$edittext");
                String password = text.getText().toString();
                // The progress dialog is built lazily once and kept on access, so repeated taps
                // reuse the same non-cancelable spinner.
                if (access.progressDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    ProgressBar bar = new ProgressBar(activity);
                    builder.setView(bar);
                    builder.setCancelable(false);
                    access.progressDialog = builder.create();
                }
                Dialog dialog = access.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
                // Uses a client set up for unauthenticated JSON; the password is sent as the
                // Authorization header instead.
                ApiClient2 client = AppServices.getNetworkManager().client(RequestType2.JSON_NO_AUTH);
                ResponseHandler errorHandler = new ResponseHandler(11);
                // The activity is cast to ResultHost, so it must implement it; results reach
                // EngineerCheckCallback through the parser, and errors go to the handler.
                ResultCallback resultCallback = new EngineerCheckCallback(9, access, (ResultHost) activity, false);
                Intrinsics.checkNotNullParameter(password, "pass");
                HashMap headers = new HashMap<>();
                headers.put("Authorization", password);
                HashMap query = new HashMap<>();
                ResponseParser parser = new ResponseParser(19, resultCallback);
                // The endpoint is the client's base URL followed by engineer_eligible; the query
                // map is always empty here.
                String url = (String) client.baseUrl + "engineer_eligible";
                Intrinsics.checkNotNullParameter(url, "url");
                StringBuilder urlBuilder = new StringBuilder(url);
                UrlUtils.appendQuery(urlBuilder, query);
                HttpRequestBuilder request = new HttpRequestBuilder(19);
                String fullUrl = urlBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(fullUrl, "toString(...)");
                request.url(fullUrl);
                request.method("GET", null);
                request.tag("IEngValidationApi");
                // headers holds exactly the Authorization entry, so the loop adds that single
                // header.
                if (!headers.isEmpty()) {
                    for (String name : (Set<String>) headers.keySet()) {
                        request.addHeader(name, String.valueOf(headers.get(name)));
                    }
                }
                client.execute(request.build(), null, errorHandler, parser, true);
                return;
            }
            case 6: {
                // Mode 6 only checks host; the location settings screen is started from the
                // activity, which must be non-null.
                Intrinsics.checkNotNullParameter((LocationDialogController) host, "this$0");
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                intent.addFlags(268435456);
                Intrinsics.checkNotNull(activity);
                activity.startActivity(intent);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 7: {
                ComplianceDialogPresenter dialogs = (ComplianceDialogPresenter) host;
                Intrinsics.checkNotNullParameter(dialogs, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$it");
                Analytics.getInstance().trackEvent(AnalyticsEvent.user_action, "cell_data", "app_assistance", "tap", "allow_tapped");
                // Dismissed before navigating, so a null dialog would throw here.
                dialogInterface.dismiss();
                dialogs.device.openInternetSettings(activity);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            case 8: {
                // Here host is the CardItem source, which is shown before the dialog is dismissed.
                CardItem source = (CardItem) host;
                Intrinsics.checkNotNullParameter(source, "$source");
                Intrinsics.checkNotNullParameter(activity, "$act");
                source.show();
                Analytics.getInstance().trackEvent(AnalyticsEvent.user_action, "psm_dialog", "app_assistance", "tap", "settings_tapped");
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                ((AppComponent) AppContainer.getInstance().appComponent).getClass();
                // requireDevice supplies the device helper that opens battery saver settings.
                AppServices.brandsDeviceManager.requireDevice().openBatterySaverSettings(activity);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
            default: {
                ComplianceDialogPresenter dialogs = (ComplianceDialogPresenter) host;
                Intrinsics.checkNotNullParameter(dialogs, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$it");
                // The default branch requires a non-null dialog up front through this parameter
                // check.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                Analytics.getInstance().trackEvent(AnalyticsEvent.user_action, "bat_opt_dialog", "app_assistance", "tap", "allow_tapped");
                Analytics analytics = ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics();
                AnalyticsEvent2 batOptimize = AnalyticsEvent2.bat_optimize;
                analytics.log(batOptimize, "choice:".concat("allow"));
                dialogInterface.dismiss();
                ((AppComponent) AppContainer.getInstance().appComponent).getAnalytics().log(batOptimize, "open settings");
                dialogs.device.requestIgnoreBatteryOptimizations(activity);
                ActionCallback callback = (ActionCallback) extra;
                if (callback != null) {
                    callback.onAction();
                }
                return;
            }
        }
    }
}
