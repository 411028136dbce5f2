package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The activity-transition request's listener: success and failure both run the caller's callback,
 * so it is never left waiting.
 */
public final class ActivityCallbackHandler implements OnSuccessListener<Object>, OnFailureListener {
    public final Action2 callback;

    public ActivityCallbackHandler(Action2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.run();
    }

    @Override
    public void onFailure(Exception e) {
        callback.run();
    }
}
