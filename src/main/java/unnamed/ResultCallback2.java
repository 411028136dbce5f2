package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Callback that receives one Task result through onResult.
 */
public interface ResultCallback2 extends OnCompleteListener {
    void onResult(Task result);

    @Override
    default void onComplete(Task task) {
        onResult(task);
    }
}
