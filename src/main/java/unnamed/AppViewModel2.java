package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class AppViewModel2 extends AndroidViewModel {
    public final MultiModeLiveData statusLiveData;

    public final MultiModeLiveData errorLiveData;

    public final MultiModeLiveData resultLiveData;

    public final MultiModeLiveData progressLiveData;

    public final MultiModeLiveData messageLiveData;

    /** The Rx loads the view model starts (TaskProvider adds them); disposed when it is cleared. */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public AppViewModel2(Application application) {
        super(application);
        RuntimeChecks.checkParameterNotNull(application, "application");
        // The application is checked right after super (Java runs super first). All five holders
        // are built with the same argument 2.
        statusLiveData = new MultiModeLiveData(2);
        errorLiveData = new MultiModeLiveData(2);
        resultLiveData = new MultiModeLiveData(2);
        progressLiveData = new MultiModeLiveData(2);
        messageLiveData = new MultiModeLiveData(2);
    }

    @Override
    protected void onCleared() {
        subscriptions.dispose();
    }
}
