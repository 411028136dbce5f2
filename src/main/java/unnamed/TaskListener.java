package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.ListCompositeDisposable;

/**
 * A container of Rx disposables that are disposed together: the scheduler worker's task sets (WorkerScheduler,
 * ScheduledTaskExecutor, ExecutorTaskRunner) and ReportBuilder's subscriptions. Kind 1 is a set
 * (CompositeDisposable), any other kind a list (ListCompositeDisposable), as Rx's own workers use them.
 */
public final class TaskListener implements Disposable, DisposableContainer {
    public final int kind;
    private final DisposableContainer container;

    public TaskListener(int kind) {
        this.kind = kind;
        this.container = kind == 1 ? new CompositeDisposable() : new ListCompositeDisposable();
    }

    @Override
    public boolean add(Disposable disposable) {
        return container.add(disposable);
    }

    @Override
    public boolean remove(Disposable disposable) {
        return container.remove(disposable);
    }

    @Override
    public boolean delete(Disposable disposable) {
        return container.delete(disposable);
    }

    /** A subscription held until the container is disposed. */
    public boolean addSubscription(Disposable subscription) {
        return add(subscription);
    }

    @Override
    public void dispose() {
        ((Disposable) container).dispose();
    }

    @Override
    public boolean isDisposed() {
        return ((Disposable) container).isDisposed();
    }
}
