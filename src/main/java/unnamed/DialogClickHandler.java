/*
 * Acts as a single dialog click listener whose action is chosen by the case id given at
 * construction; the receiver and argument are cast to a different type in each case. Case 0 stores
 * a locked state, re-attaches the device to the activity and then calls an optional callback. Case
 * 1 logs an exit choice and dismisses the dialog. Case 2 asks the system to enable Bluetooth. Case
 * 3 hides the keyboard. Case 4 closes a second dialog held by a UI controller unless the status is
 * ERROR. Any other id hides a card and logs the exit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.Reference;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick; every id other than 0 to 4 falls to the default
     * card-hiding branch.
     */
    public final int caseId;
    /**
     * Main target of each case: an Activity, a presenter, a dialog holder or a card item, cast
     * inside onClick.
     */
    public final Object receiver;
    /**
     * Extra object for each case; in cases 0, 1 and default it is an optional callback that may be
     * null.
     */
    public final Object argument;

    /**
     * The parameter order is receiver, case id, argument, which differs from the order of the
     * fields.
     */
    public DialogClickHandler(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.caseId;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i2) {
            case 0:
                Activity activity = (Activity) obj2;
                Intrinsics.checkNotNullParameter(activity, "$context");
                // Case 0 checks for a null dialog before dismissing; cases 1 to 4 call dismiss
                // without that check.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                ((ServiceHolder2) AppContainer.getInstance().services).getClass();
                // Writes the app-locked state's integer under the lock-state key before the device
                // is attached to the activity.
                PermissionHelper permissionHelper = AppServices.getBrandsDeviceManager().requireDevice();
                Integer val = LockState.APP_LOCKED.getVal();
                ((StorageManager) permissionHelper.target).putValue("app_pn_lck_state_key", val, false);
                ((ServiceHolder2) AppContainer.getInstance().services).getClass();
                AppServices.getBrandsDeviceManager().requireDevice().onAttach(activity);
                // The callback is optional, so a null argument ends case 0 right after the lock
                // work.
                Callback2 callback2 = (Callback2) obj;
                if (callback2 == null) {
                    return;
                }
                callback2.onComplete();
                return;
            case 1:
                BackgroundDataRestrictionPresenter backgroundDataRestrictionPresenter = (BackgroundDataRestrictionPresenter) obj2;
                Intrinsics.checkNotNullParameter(backgroundDataRestrictionPresenter, "this$0");
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                // The exit tap is recorded twice, once as an analytics event and once through the
                // presenter's choice log, and only then is the dialog dismissed.
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "bdr_dialog", "app_assistance", "tap", "exit");
                BackgroundDataRestrictionPresenter.logChoice("exit");
                dialogInterface.dismiss();
                DialogActions dialogActions = (DialogActions) obj;
                if (dialogActions != null) {
                    dialogActions.onDismiss();
                    return;
                }
                return;
            case 2:
                Activity activity2 = (Activity) obj2;
                Intrinsics.checkNotNullParameter(activity2, "$context");
                BluetoothPermissionDialog bluetoothPermissionDialog = (BluetoothPermissionDialog) obj;
                Intrinsics.checkNotNullParameter(bluetoothPermissionDialog, "this$0");
                dialogInterface.dismiss();
                // The dialog's bluetooth type id is used as the request code, so the activity's
                // result handler can tell which request returned. A missing adapter, or one that
                // is already on, leaves nothing to do.
                int bluetoothTypeId = bluetoothPermissionDialog.bluetoothTypeId;
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter != null && !defaultAdapter.isEnabled()) {
                    try {
                        activity2.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), bluetoothTypeId);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                Activity activity3 = (Activity) obj2;
                Intrinsics.checkNotNullParameter(activity3, "$activity");
                EditText editText = (EditText) obj;
                Intrinsics.checkNotNullParameter(editText, "$edittext");
                // Hides the soft keyboard tied to the edit text's window before dismissing; if
                // there is no input service, only the hide step is skipped.
                InputMethodManager inputMethodManager = (InputMethodManager) activity3.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                dialogInterface.dismiss();
                return;
            case 4:
                FnolDialogHolder fnolDialogHolder = (FnolDialogHolder) obj2;
                Intrinsics.checkNotNullParameter(fnolDialogHolder, "this$0");
                ResultStatus resultStatus = (ResultStatus) obj;
                Intrinsics.checkNotNullParameter(resultStatus, "$confirmStatus");
                dialogInterface.dismiss();
                FnolManager fnolPresenter = fnolDialogHolder.presenter;
                fnolPresenter.getClass();
                // An unset reference throws an uninitialized-property error. A cleared reference
                // or an ERROR status returns and leaves the controller's own dialog open.
                Reference reference = fnolPresenter.mIFnolUiController;
                if (reference != null) {
                    Object obj3 = reference.get();
                    FnolUiController fnolUiController = (FnolUiController) obj3;
                    if (!(fnolUiController == null || resultStatus == ResultStatus.ERROR)) {
                        ((FnolDialogHolder) fnolUiController.dialogLazy.getValue()).dialog.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mIFnolUiController");
                throw null;
            default:
                // Any other id hides the source card, logs the exit under a different dialog key
                // than case 1, and calls the optional dismiss action. It never dismisses the
                // clicked dialog itself.
                CardItem cardItem = (CardItem) obj2;
                Intrinsics.checkNotNullParameter(cardItem, "$source");
                cardItem.hide();
                ServiceLocator serviceLocator2 = ServiceLocator.INSTANCE;
                ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.user_action, "psm_dialog", "app_assistance", "tap", "exit");
                DialogActions dialogActions2 = (DialogActions) obj;
                if (dialogActions2 != null) {
                    dialogActions2.onDismiss();
                    return;
                }
                return;
        }
    }
}
