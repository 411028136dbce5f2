/*
 * View model that, on creation, starts the agent data sync and listens to its stream on the main
 * thread. It holds the live data triggers and event buffers the screen observes. The subscription
 * is kept in the inherited disposables.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

public final class MainViewModel extends BaseViewModel
{

    public final MultiModeLiveData refreshTrigger = new MultiModeLiveData(1);

    public final EventBuffer errorEvent = new EventBuffer();
    public final EventBuffer successEvent = new EventBuffer();
    public final EventBuffer navigationEvent = new EventBuffer();
    public final EventBuffer dialogEvent = new EventBuffer();
    public final EventBuffer toastEvent = new EventBuffer();

    public final MultiModeLiveData retryTrigger = new MultiModeLiveData(2);

    public final MultiModeLiveData cancelTrigger = new MultiModeLiveData(2);

    public String screenTitle;

    public final AgentDataSync repository;



    public MainViewModel() {

        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;

        // The repository comes from a lazy in the locator, so every reader of that lazy shares one
        // instance.
        this.repository = (AgentDataSync) ServiceLocator.agentDataSyncLazy.getValue();

        // observeOn moves delivery to the main thread, so the callback can touch live data
        // directly.
        Observable stream = this.repository.startSync().observeOn(SchedulerProvider.mainThread());
        IndexedCallback callback = new IndexedCallback(23, this);
        ResultConsumer2 consumer = new ResultConsumer2(4, callback);
        io.reactivex.functions.Consumer policy = DispatchedTaskUtils.errorCallback;
        io.reactivex.functions.Action helper = DispatchedTaskUtils.completeCallback;
        // Items go to the consumer, which forwards them to a callback bound to this view model.
        // Errors and completion go to shared handlers, and the subscribe hook does nothing.
        LambdaObserver subscription = new LambdaObserver(consumer, policy, helper, Functions.emptyConsumer());
        stream.subscribe(subscription);
        disposables.add(subscription);
    }
}
