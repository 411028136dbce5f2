package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * The snackbar manager's timeout handler (CarAnimationHeaderBinding role 12, kind 0): a timeout message (what 0)
 * for the current or the next snackbar dismisses it with the timeout event (2), under the manager's lock.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        CarAnimationHeaderBinding manager = (CarAnimationHeaderBinding) target;
        SnackbarRecord record = (SnackbarRecord) message.obj;
        synchronized (manager.first) {
            if (manager.third == record || manager.fourth == record) {
                manager.cancelSnackbar(record, 2);
            }
        }
        return true;
    }
}
