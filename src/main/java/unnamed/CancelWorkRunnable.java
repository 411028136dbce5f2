package unnamed;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Kind 0 cancels one work item by its UUID. Any other kind cancels every unfinished work named by
 * the string argument.
 */
public final class CancelWorkRunnable extends CancelWorkTask {
    public final Object argument;
    public final int kind;
    public final WorkManagerImpl workManagerImpl;

    public CancelWorkRunnable(WorkManagerImpl scheduler, Object argument, int kind) {
        super();
        this.kind = kind;
        this.workManagerImpl = scheduler;
        this.argument = argument;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                WorkManagerImpl scheduler2 = this.workManagerImpl;
                WorkDatabase roomDatabase = scheduler2.getWorkDatabase();
                // All cancellations happen inside one transaction, which ends even if a cancel
                // throws.
                roomDatabase.beginTransaction();
                try {
                    CancelWorkTask.cancelWork(scheduler2, ((UUID) this.argument).toString());
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                // Schedulers rerun once per call, not once per id, and only after the transaction ends.
                Schedulers.schedule(scheduler2.getConfiguration(), scheduler2.getWorkDatabase(), scheduler2.getSchedulers());
                return;
            }
            default: {
                WorkManagerImpl scheduler = this.workManagerImpl;
                WorkDatabase workDatabase = scheduler.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    for (String str : (ArrayList<String>) workDatabase.workSpecDao().getUnfinishedWorkWithName((String) this.argument)) {
                        CancelWorkTask.cancelWork(scheduler, str);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                Schedulers.schedule(scheduler.getConfiguration(), scheduler.getWorkDatabase(), scheduler.getSchedulers());
                return;
            }
        }
    }
}
