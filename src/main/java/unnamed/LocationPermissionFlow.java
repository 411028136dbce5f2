/*
 * Walks the user through granting location and related permissions for the activity supplied by an
 * ActivityProvider. The constructor picks a permission requester by Android version and refreshes
 * it. onPermissionStateChanged then reads the current step from a lazily built PermissionsFlow and
 * either finishes the flow, requests the first pending permission, or sends the user to the app's
 * system settings page. requestPermission turns a PermissionType into the matching runtime
 * request. flowCallback is told dismiss on completion or cancel when settings open, and is cleared
 * either way.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.CollectionsKt;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LocationPermissionFlow {
    public androidx.appcompat.app.AlertDialog dialogHolder;
    /**
     * Notified when the flow ends, then set to null so that later state changes do not notify it
     * again.
     */
    public Callback2 flowCallback;
    public final ActivityProvider activityProvider;
    public final PermissionHelper permissionUtils;
    /**
     * Set to true just before the background-location explanation dialog is shown. While it is
     * true, a background-only step skips the dialog and falls into the else branch, which requests
     * the permission directly through requestPermission.
     */
    public final AtomicBoolean requestInProgress;
    /**
     * Permission types the flow tracks as denied. The list is emptied when the flow completes, and
     * the settings step removes the type it is handling.
     */
    public final ArrayList deniedPermissions;
    public final SynchronizedLazy stateLazy;
    public final PermissionStateHolder permissionRequester;

    public LocationPermissionFlow(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
        this.permissionUtils = PermissionHelper.getInstance();
        this.requestInProgress = new AtomicBoolean(false);
        this.deniedPermissions = new ArrayList();
        // Lazily creates the permission flow state.
        this.stateLazy = FileUtil.createSynchronizedLazy(new TaskProvider(10, this));
        // The provider's activity must be a FragmentActivity, otherwise this cast throws
        // ClassCastException during construction.
        FragmentActivity activity = (FragmentActivity) activityProvider.getActivity();
        int sdkInt = Build.VERSION.SDK_INT;
        // API 31 and up gets LocationPermissionManager mode 2, API 30 mode 1, API 29 mode 0, and
        // anything older the plain PermissionStateHolder. For example, a device on API 30 gets
        // mode 1.
        this.permissionRequester = sdkInt >= 31 ? new LocationPermissionManager(activity, 2)
                : sdkInt >= 30 ? new LocationPermissionManager(activity, 1)
                : sdkInt >= 29 ? new LocationPermissionManager(activity, 0)
                : new PermissionStateHolder((Activity) activity);
        this.permissionRequester.refreshPermissions();
    }

    public final void onPermissionStateChanged() {
        // getValue builds the PermissionsFlow on the first call through the TaskProvider given to
        // the lazy, and returns that same instance on later calls.
        PermissionDialogEntity state = ((PermissionsFlow) this.stateLazy.getValue()).getState();
        if (state.type == PermissionsStep.AllDone) {
            // Completion resets the denied list and dismisses the callback, then drops the
            // callback so a repeated AllDone does not dismiss it twice.
            this.deniedPermissions.clear();
            Callback2 callback = this.flowCallback;
            if (callback != null) {
                callback.dismiss();
            }
            this.flowCallback = null;
        } else {
            List permissions = state.persmissions;
            // A step other than AllDone with no pending permissions does nothing.
            if (!permissions.isEmpty()) {
                // Steps 0 and 1 ask for the first pending permission, step 2 opens the app settings.
                switch (state.type.ordinal()) {
                    case 1:
                    case 0: {
                        // Only the head of the pending list is handled per call; later entries
                        // wait for the next state change.
                        PermissionEntity permissionToHandle = (PermissionEntity) CollectionsKt.first(permissions);
                        if (permissionToHandle.type == PermissionType.Only_BG_Location_Permission
                                && !this.requestInProgress.get()) {
                            Context context = this.activityProvider.getActivity();
                            this.requestInProgress.set(true);
                            PermissionHelper.getInstance();
                            PermissionHelper disclaimerCallback = new PermissionHelper(25, this);
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            // Not cancelable, so back presses and outside touches cannot close the
                            // dialog. The Next button's ClickHandler moves the flow on, and both
                            // the dismiss and cancel listeners are routed to disclaimerCallback.
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.setOnDismissListener(new DialogDismissHandler(disclaimerCallback, 2));
                            dialogBuilder.setOnCancelListener(new DialogCancelHandler(1, disclaimerCallback));
                            View view = LayoutInflater.from(context)
                                    .inflate(R.layout.android_eleven_perm_dialog_layout, null);
                            dialogBuilder.setTitle(R.string.location_permission_compliance_popup_title);
                            // The hand, title, text and toggle illustration views are shown only
                            // from API 31. On older versions they are set to GONE and take no
                            // space.
                            if (Build.VERSION.SDK_INT >= 31) {
                                view.findViewById(R.id.ph_hand_image).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.ph_text).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.ph_title).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.ph_toggle_image).setVisibility(View.VISIBLE);
                            } else {
                                view.findViewById(R.id.ph_hand_image).setVisibility(View.GONE);
                                view.findViewById(R.id.ph_text).setVisibility(View.GONE);
                                view.findViewById(R.id.ph_title).setVisibility(View.GONE);
                                view.findViewById(R.id.ph_toggle_image).setVisibility(View.GONE);
                            }
                            CharSequence subtitle = context.getText(R.string.location_permission_compliance_popup_subtitle_general);
                            SpannableStringBuilder message = new SpannableStringBuilder(subtitle);
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Together with the next span,
                            // the whole subtitle is drawn gray at 0.9 of the normal text size.
                            message.setSpan(new ForegroundColorSpan(Color.GRAY), 0, subtitle.length(), 33);
                            message.setSpan(new RelativeSizeSpan(0.9F), 0, subtitle.length(), 33);
                            dialogBuilder.setMessage(message);
                            dialogBuilder.setView(view);
                            // The Next listener is attached after show() because it needs the
                            // Dialog that show() returns. The window is then sized to wrap its
                            // content.
                            Dialog dialog = dialogBuilder.show();
                            view.findViewById(R.id.button_next)
                                    .setOnClickListener(new ClickHandler(3, dialog, disclaimerCallback, false));
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        } else {
                            this.requestPermission(permissionToHandle.type);
                        }
                        // This event is logged for both the dialog path and the direct request,
                        // right after either one starts.
                        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "permission_warn", "app_assistance", "tap", "next_tapped");
                        break;
                    }
                    case 2: {
                        // ArrayList.remove(Object) drops only the first equal entry and does
                        // nothing if the type is absent.
                        this.deniedPermissions.remove(((PermissionEntity) CollectionsKt.first(permissions)).type);
                        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "permission_warn", "app_assistance", "tap", "settings_tapped");
                        PermissionHelper.getInstance();
                        Activity activity = this.activityProvider.getActivity();
                        Intent intent = new Intent();
                        // Opens this app's own details page in system settings, found through a
                        // package URI built from the activity's package name.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        Callback2 callback = this.flowCallback;
                        if (callback != null) {
                            callback.cancel();
                        }
                        this.flowCallback = null;
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends the runtime request that matches the type's enum position, so reordering the
     * PermissionType constants changes which request is made. Position 4 and positions 8 and above
     * request nothing. All three direct requests below use request code 200, so a result handler
     * can tell them apart only by the permission names.
     */
    public final void requestPermission(PermissionType permissionType) {
        // Dispatches on the permission type's ordinal.
        switch (permissionType.ordinal()) {
            case 7: {
                Activity activity = this.activityProvider.getActivity();
                PermissionHelper.requestLocationWithBackground(activity);
                break;
            }
            case 6: {
                Activity activity = this.activityProvider.getActivity();
                ArrayList list = new ArrayList<>();
                list.add(PermissionRequirements.POST_NOTIFICATIONS.name);
                // The one-element list becomes a String array for
                // ActivityCompat.requestPermissions; cases 0 and 3 build theirs the same way.
                ActivityCompat.requestPermissions(activity, (String[]) list.toArray(new String[0]), 200);
                break;
            }
            case 5: {
                Activity activity = this.activityProvider.getActivity();
                PermissionHelper.requestFineLocation(activity);
                break;
            }
            case 0: {
                Activity activity = this.activityProvider.getActivity();
                ArrayList list = new ArrayList<>();
                list.add(PermissionRequirements.BACKGROUND_LOCATION.name);
                ActivityCompat.requestPermissions(activity, (String[]) list.toArray(new String[0]), 200);
                break;
            }
            case 1: {
                Activity activity = this.activityProvider.getActivity();
                PermissionHelper.requestLocationPermissions(activity);
                break;
            }
            case 2: {
                Activity activity = this.activityProvider.getActivity();
                PermissionHelper.requestBackgroundPermission(activity);
                break;
            }
            case 3: {
                Activity activity = this.activityProvider.getActivity();
                ArrayList list = new ArrayList<>();
                list.add(PermissionRequirements.PHONE_STATE.name);
                ActivityCompat.requestPermissions(activity, (String[]) list.toArray(new String[0]), 200);
                break;
            }
            default:
                break;
        }
    }
}
