package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The trips score screen's view model. scoreHistory is the buffer of TripsScoreUiModels that
 * TaskProvider's default case fills from challengeSource; scoresLoader reloads it.
 */
public final class TripsScoreViewModel extends AndroidViewModel {
    public final NetworkStatus strings = ServiceLocator.getRetryPolicy();
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final ScoresLoader challengeSource = new ScoresLoader(this);
    public final ScoresLoader scoresLoader = challengeSource;
    public final Lazy<EventBuffer> scoreHistory = LazyKt.lazy(() -> (EventBuffer) new TaskProvider(18, this).get());

    public TripsScoreViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        subscriptions.dispose();
    }
}
