package unnamed;

import android.app.Activity;

/**
 * Holder whose role is chosen by kind. Kind 29 is the engineering overlay's panel that
 * DriverApplication builds over the TrackerHolder when the secure store holds "eng_alw": the
 * debug actions of SessionManager2 print to the overlay's log and open dialogs and screens from
 * the activity the overlay sits in. Kind 25 is the reply target of the SDK connect call and only
 * carries its callback. Kind 16 is the reply target of a remote-command batch's ack (DeviceStore kind 16): it
 * carries the ack's success callback (TaskCallback kind 16, which completes the command task).
 */
public final class DebugPanel implements HttpResponseCallback {
    public final int kind;
    public final Object target;

    public DebugPanel(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Appends the message to the overlay's log; endOfLine writes it at once with a timestamp,
     * otherwise it goes through the overlay's handler. Nothing is shown before the overlay exists.
     */
    public void print(String message, boolean endOfLine) {
        ((OverlayLifecycleCallbacks) ((TrackerHolder) target).callbacks).log(message, endOfLine);
    }

    /**
     * The resumed activity the overlay is attached to, or null while none is resumed.
     */
    public Activity hostActivity() {
        return ((OverlayLifecycleCallbacks) ((TrackerHolder) target).callbacks).getCurrentActivity();
    }

    /**
     * Kind 25: hands the SDK connect call's result to the callback it carries. Kind 16: the server took the ack (the
     * reply parser's true), so the success callback runs; a refused or failed ack completes the task as failed.
     */
    @Override
    public void onResult(UploadResult result) {
        if (kind == 16) {
            TaskCallback ackCallback = (TaskCallback) target;
            if (Boolean.TRUE.equals(result.data)) {
                ackCallback.onSuccess(result.data);
            } else {
                ((CommandTask) ackCallback.target).complete(TaskStatus.FAILURE);
            }
            return;
        }
        ((HttpResponseCallback) target).onResult(result);
    }
}
