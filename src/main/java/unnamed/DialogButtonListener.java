package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button's click, told apart by kind as the code's other multi-role listeners are.
 * Kind 10: the "OK" of ToolMapScreen's "no regions stored" notice, which closes the notice.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
