package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A task's success listener under the project's name (TypedComponentListener, like ConsentHandler's
 * OnSuccessListener role, centres the tool map on the last location): play-services' onSuccess hands
 * the result on to onLocationChanged.
 */
public interface SuccessCallback extends OnSuccessListener<Object> {
    void onLocationChanged(Object result);

    @Override
    default void onSuccess(Object result) {
        onLocationChanged(result);
    }
}
