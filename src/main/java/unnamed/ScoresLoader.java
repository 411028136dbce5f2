package unnamed;

import io.reactivex.Maybe;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

/**
 * Loads the active session's driving statistics for the trips score screen; refresh() hands a new
 * load to the screen's scoreHistory buffer, as TaskProvider's first load does.
 */
public final class ScoresLoader {
    public final TripsScoreViewModel model;

    public ScoresLoader(TripsScoreViewModel model) {
        this.model = model;
    }

    /** Completes empty while no session is active. */
    public final Maybe load() {
        DrivingStatsLoader session = ObservableBase.getSessionManager2().getActiveSession();
        if (session == null) {
            return Maybe.empty();
        }
        return Maybe.fromCallable(session::getDrivingStatistics);
    }

    public final void refresh() {
        EventBuffer liveData = (EventBuffer) model.scoreHistory.getValue();
        MaybeCallbackObserver subscription = new MaybeCallbackObserver(new ResultConsumer2(18, new LambdaDispatcher(liveData, 8, model)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        load().observeOn(SchedulerProvider.mainThread()).subscribe(subscription);
        model.subscriptions.add(subscription);
    }
}
