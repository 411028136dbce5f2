package unnamed;

import com.google.android.gms.tasks.Task;

/** The locale fetch's answer to a LocaleRequest (SharedHelper.releaseResources): whatever the outcome, the request is done. */
public final class LocaleFetchCallback implements ResultCallback2 {
    public final LocaleRequest worker;

    public LocaleFetchCallback(LocaleRequest worker) {
        this.worker = worker;
    }

    @Override
    public void onResult(Task result) {
        worker.complete();
    }
}
