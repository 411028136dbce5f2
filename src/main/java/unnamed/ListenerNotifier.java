package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * A listener holder's notifier under the project's name (TypedComponentListener hands a location
 * result to a pending current-location request, like ConsentHandler's Notifier role):
 * play-services' notifyListener hands the listener on to onLocationResult; a failed notification
 * does nothing.
 */
public interface ListenerNotifier extends ListenerHolder.Notifier<Object> {
    void onLocationResult(Object listener);

    @Override
    default void notifyListener(Object listener) {
        onLocationResult(listener);
    }

    @Override
    default void onNotifyListenerFailed() {
    }
}
