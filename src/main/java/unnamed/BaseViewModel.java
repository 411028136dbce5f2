package unnamed;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model whose Rx subscriptions, kept in disposables, end when it is cleared.
 */
public class BaseViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /** Asks the view model to load its state again; the base has nothing to load. */
    public void onRefresh() {
    }
}
