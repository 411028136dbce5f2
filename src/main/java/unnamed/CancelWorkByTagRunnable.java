/*
 * Cancels every unfinished work item carrying one tag inside a single database transaction, then
 * hands the configuration, database and schedulers to Schedulers.schedule.
 */
package unnamed;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;

public final class CancelWorkByTagRunnable extends CancelWorkTask {
    public final WorkManagerImpl workManager;
    public final String tag;
    public final boolean stopForegroundService;

    public CancelWorkByTagRunnable(WorkManagerImpl workManager, String tag) {
        super();
        this.workManager = workManager;
        this.tag = tag;
        // The flag is fixed to true, so each run that gets past the transaction also reaches the
        // scheduling step.
        this.stopForegroundService = true;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.workManager.getWorkDatabase();
        // Grouping the cancellations in one transaction makes them commit together.
        workDatabase.beginTransaction();
        try {
            for (String workSpecId : (ArrayList<String>) workDatabase.workSpecDao().getUnfinishedWorkWithTag(this.tag)) {
                CancelWorkTask.cancelWork(this.workManager, workSpecId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a cancellation throws; without
            // setTransactionSuccessful the changes are rolled back.
            workDatabase.endTransaction();
        }
        if (this.stopForegroundService) {
            Schedulers.schedule(this.workManager.getConfiguration(), this.workManager.getWorkDatabase(), this.workManager.getSchedulers());
        }
    }
}
