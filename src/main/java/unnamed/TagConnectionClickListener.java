/*
 * Click handler shared by the controls of the tag connection screen, where kind chooses the
 * action. Kind 0 goes back and kind 1 starts a Bluetooth scan for tags. Kind 2 associates the
 * selected tag with the current vehicle, or warns that the tag already belongs to a driver. Any
 * other kind asks for confirmation before deleting. The branches work through the activity's
 * binding and view model and the TagManager held by TagComponent. Branches 1 and 2 need the
 * binding, and branch 2 also vehicleData, to be set before the click, or they throw
 * UninitializedPropertyAccessException.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.tag.TagConnectionActivity;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TagConnectionClickListener implements View.OnClickListener {
    public final int kind;
    public final TagConnectionActivity mActivity;

    @Override
    public final void onClick(View v) {
        TagConnectionActivity activity = this.mActivity;
        // The activity is null-checked inside each branch only when a click arrives, not at
        // construction.
        switch (this.kind) {
            case 0: {
                int stable = TagConnectionActivity.stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                int stable = TagConnectionActivity.stable;
                TagConnectionActivity scanActivity = this.mActivity;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // A missing adapter counts as disabled, so a device without Bluetooth gets the
                // same enable request as one with Bluetooth switched off.
                if (defaultAdapter != null ? defaultAdapter.isEnabled() : false) {
                    PermissionHelper.getInstance().getClass();
                    // Without Bluetooth permissions no scan starts on this click; location
                    // permission with background access is requested instead.
                    if (PermissionUtils.hasBluetoothPermissions(scanActivity)) {
                        // The scanning flag is raised before the UI switches to the progress
                        // state.
                        scanActivity.isScanning.set(true);
                        BindingHolder binding = scanActivity.binding;
                        // Each binding read repeats this lateinit check;
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The progress section is shown, the device-found section hidden and the
                        // scan button disabled, so this button cannot start a second scan while
                        // one is running.
                        LinearLayout scanProgressSection = (LinearLayout) binding.scanProgressSection;
                        Intrinsics.checkNotNullExpressionValue(scanProgressSection, "scanProgressSection");
                        androidx.core.view.ViewKt.setVisible(scanProgressSection, true);
                        binding = scanActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout deviceFoundSection = (ConstraintLayout) binding.deviceFoundSection;
                        Intrinsics.checkNotNullExpressionValue(deviceFoundSection, "deviceFoundSection");
                        androidx.core.view.ViewKt.setVisible(deviceFoundSection, false);
                        binding = scanActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Button) binding.scanButton).setEnabled(false);
                        binding = scanActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // endless spin of the progress icon around its own centre
                        Animation animation = new RotateAnimation(360.0F, 0.0F, 1, 0.5F, 1, 0.5F);
                        // Rotating from 360 down to 0 degrees turns the icon counter-clockwise,
                        // and linear interpolation keeps the speed even through each 1500 ms turn.
                        animation.setInterpolator(new LinearInterpolator());
                        animation.setRepeatCount(-1);
                        animation.setDuration(1500L);
                        ((ImageView) binding.progressIcon).startAnimation(animation);
                        TagConnectionViewModel viewModel = scanActivity.getViewModel();
                        TagManager manager = (TagManager) TagComponent.getInstance().tagManager;
                        // Scan results reach the view model through a ScanResultHandler of kind 1,
                        // which the manager also keeps as its scan callback.
                        ScanResultHandler resultHandler = new ScanResultHandler(1, viewModel);
                        manager.getClass();
                        ScanContext scanContext = manager.prepareScan(scanActivity);
                        // Android scan filters match if any one filter matches, so only devices
                        // advertising one of these two names are reported.
                        ArrayList<ScanFilter> filters = new ArrayList<>();
                        filters.add(new ScanFilter.Builder().setDeviceName("QUEC_BST100").build());
                        filters.add(new ScanFilter.Builder().setDeviceName("QUEC_BST200").build());
                        // The callback and a cleared selection are stored before scanning, so a
                        // tag picked in an earlier scan does not carry over.
                        manager.scanCallback = resultHandler;
                        manager.selectedTag = null;
                        Handler handler = (Handler) manager.handler;
                        // removeCallbacksAndMessages(null) drops every pending task on the
                        // handler, including an earlier timeout, before a fresh ScanTimeoutTask is
                        // posted 10000 ms out, the same span passed to startScan.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new ScanTimeoutTask(1, manager), 10000L);
                        ScanPriority scanMode = ScanPriority.LOW_LATENCY;
                        ScanListener listener = new ScanListener(scanContext, manager, resultHandler);
                        BluetoothScannerNamesKt.startScan((ComponentRuntime) manager.scanner, scanActivity, 10000L, scanMode, filters, listener);
                    } else {
                        PermissionHelper.getInstance().getClass();
                        PermissionHelper.requestLocationWithBackground(scanActivity);
                    }
                } else {
                    // With Bluetooth off or absent, the user is asked to turn it on and no scan
                    // starts on this click.
                    new BluetoothEnabler().request(scanActivity);
                }
                return;
            }
            case 2: {
                int stable = TagConnectionActivity.stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BindingHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The MAC shown on screen is compared by exact string with every device in the
                // repository, and all matches are collected.
                String mac = ((TextView) binding.macAddressText).getText().toString();
                Iterable tags = ((BleDeviceRepo) ((TagManager) TagComponent.getInstance().tagManager).repository).getDevices();
                ArrayList matching = new ArrayList<>();
                for (Object tag : tags) {
                    if (Intrinsics.areEqual(((BleDevice) tag).mac, mac)) {
                        matching.add(tag);
                    }
                }
                // No match means the tag is free to associate; otherwise the first match's vehicle
                // is looked up to name its driver in a warning.
                boolean empty = matching.isEmpty();
                String emptyText = "";
                if (empty) {
                    TagConnectionViewModel viewModel = activity.getViewModel();
                    VehicleData vehicleData = activity.vehicleData;
                    if (vehicleData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vehicleData");
                        throw null;
                    }
                    String vehicleId = vehicleData.getId();
                    Intrinsics.checkNotNullExpressionValue(vehicleId, "getId(...)");
                    BindingHolder macBinding = activity.binding;
                    if (macBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This only null-checks the MAC text; the association below uses the manager's
                    // selected tag, not this string.
                    Intrinsics.checkNotNullParameter(((TextView) macBinding.macAddressText).getText().toString(), "mac");
                    TagManager manager = (TagManager) TagComponent.getInstance().tagManager;
                    AssociationCallback callback = new AssociationCallback(3, viewModel);
                    manager.getClass();
                    BleDevice selectedTag = (BleDevice) manager.selectedTag;
                    // Association needs a tag chosen while scanning; with none selected, the view
                    // model receives false at once.
                    if (selectedTag != null) {
                        UserSession session = UserSession.instance;
                        String userId = UserSession.current().getUserId();
                        // A missing user id or token is sent as an empty string, not null.
                        String safeUserId = userId == null ? "" : userId;
                        String token = UserSession.current().getAuthToken();
                        String safeToken = token == null ? "" : token;
                        // The response handler wraps the AssociationCallback of kind 3 that was
                        // built around the view model.
                        AssociationResponseHandler responseHandler = new AssociationResponseHandler(0, callback);
                        ((BleTagService) manager.repository).associateBleTag(vehicleId, safeUserId, safeToken, selectedTag, responseHandler);
                    } else {
                        viewModel.associationResult.post(Boolean.FALSE);
                    }
                } else {
                    VehicleStore vehicleStore = VehicleStore.instance;
                    // The result of await is used directly; a null vehicle ends the click without
                    // any message.
                    VehicleData data = (VehicleData) VehicleStore.getInstance().findVehicle(((BleDevice) matching.get(0)).vehicleID).await();
                    if (data == null) {
                        return;
                    }
                    String firstName = data.getDriver().getFirstName();
                    // Null name parts become empty strings; for example, first name "A" with a
                    // null last name gives the full name "A ".
                    String first = firstName == null ? "" : firstName;
                    String lastName = data.getDriver().getLastName();
                    String last = lastName != null ? lastName : emptyText;
                    Object[] args = new Object[2];
                    // Both format arguments hold the same full name, so the template may place it
                    // twice; copyOf with length 2 keeps both.
                    args[1] = args[0] = StringUtils.concat(first, " ", last);
                    String template = activity.getString(R.string.tag_already_associated_text);
                    Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                    String message = String.format(template, Arrays.copyOf(args, 2));
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setMessage(message);
                    // Not cancelable, so back or an outside tap does not close it; only the OK
                    // button, handled by DismissListener of kind 8, does.
                    dialog.setCancelable(false);
                    dialog.setPositiveButton(R.string.common_ok_button, new DismissListener(8));
                    dialog.show();
                }
                return;
            }
            default: {
                int stable = TagConnectionActivity.stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current state of the user item repository is read as a list: two or more
                // entries select the multiple-driver text, while null, empty or a single entry
                // selects the single-driver text.
                List value = (List) ((kotlinx.coroutines.flow.StateFlow) ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository().state).getValue();
                int messageRes = value != null && value.size() > 1 ? R.string.tag_delete_confirmation_multiple_driver_text
                        : R.string.tag_delete_confirmation_single_driver_text;
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage(messageRes);
                dialog.setCancelable(false);
                // Deletion runs only through the DialogClickListener3 of kind 5 built on the
                // activity; the cancel button uses DismissListener of kind 9.
                dialog.setPositiveButton(R.string.common_delete, new DialogClickListener3(5, activity));
                dialog.setNegativeButton(R.string.common_button_cancel, new DismissListener(9));
                dialog.show();
                return;
            }
        }
    }

    /**
     * The activity comes first and the kind second, the reverse of the order of the fields.
     */
    public TagConnectionClickListener(TagConnectionActivity tagConnectionActivity, int i) {
        this.kind = i;
        this.mActivity = tagConnectionActivity;
    }
}
