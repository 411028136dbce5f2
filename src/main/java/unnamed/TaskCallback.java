package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * A Task success callback whose work is chosen by kind.
 * <ul>
 * <li>Kinds 8 and 9 hand the result to the geofence remove/add lambda (GeofenceManager's LambdaDispatcher).</li>
 * <li>Kind 17 hands the last known location to the debug panel's geofence update (CallbackDispatcher).</li>
 * <li>Kind 16 is the command ack: the server took the ack, so the command task completes.</li>
 * <li>Kind 5 (a trip update's callback) carries nothing and does nothing with the result.</li>
 * </ul>
 */
public final class TaskCallback implements OnSuccessListener<Object> {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind) {
        this(kind, null);
    }

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 8:
            case 9:
                ((Function1) target).invoke(result);
                return;
            case 16:
                ((CommandTask) target).complete(TaskStatus.SUCCESS);
                return;
            case 17:
                ((Transformer) target).transform(result);
                return;
            default:
                return;
        }
    }
}
