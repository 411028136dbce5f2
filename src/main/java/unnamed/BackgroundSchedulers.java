package unnamed;

import io.reactivex.schedulers.Schedulers;

/** The scheduler for blocking work (file and network IO): Rx's IO pool. */
public final class BackgroundSchedulers {
    public static final TaskScheduler IO = new TaskScheduler(Schedulers.io());

    private BackgroundSchedulers() {
    }
}
