package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button, its action chosen by kind: 0 and 1 the "got it" of the autolaunch and autostart
 * dialogs, 2 the cancel of the mobile data dialog (target: the owner's DialogActions, may be null),
 * 3 the confirmed photo deletion (target: the ImagePicker), 5 the cancel of the date picker
 * (target: the DatePickerDialogFragment).
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(DialogActions actions, int kind) {
        this.kind = kind;
        this.target = actions;
    }

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
            case 1: {
                dialog.dismiss();
                DialogActions actions = (DialogActions) this.target;
                if (actions != null) {
                    actions.onDismiss();
                }
                return;
            }
            case 2: {
                dialog.dismiss();
                DialogActions actions = (DialogActions) this.target;
                if (actions != null) {
                    actions.onCancel();
                }
                return;
            }
            case 3: {
                // The picked photo is dropped and whoever waits on the picker hears of it.
                ImagePicker picker = (ImagePicker) this.target;
                picker.filePath = null;
                // The picker's delete (MultiTaskRunnable kind 4 reads the picker from its holder), off the main thread.
                ValueWrapper holder = new ValueWrapper();
                holder.value = picker;
                AppComponent.getInstance().submit(new MultiTaskRunnable(4, holder));
                Object callback = picker.callbackRef.get();
                if (callback instanceof DeletePhotoCallback) {
                    ((DeletePhotoCallback) callback).onDeletePhoto();
                }
                return;
            }
            default:
                ((DatePickerDialogFragment) this.target).dismiss();
        }
    }
}
