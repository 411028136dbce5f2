package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** A deferred component's handler (Deferred.whenAvailable) that takes the provider as a ResultData. */
public interface ResultDataHandler extends Deferred.DeferredHandler<Object> {
    void onResult(ResultData resultData);

    @Override
    default void handle(Provider<Object> provider) {
        onResult(provider::get);
    }
}
