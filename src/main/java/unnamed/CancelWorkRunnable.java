package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Kind 0 cancels one work item by its UUID. Any other kind cancels every id that u().l returns for
 * the string argument.
 */
public final class CancelWorkRunnable extends CancelWorkTask {
    public final Object argument;
    public final int kind;
    public final Scheduler2 workManagerImpl;

    public CancelWorkRunnable(Scheduler2 scheduler, Object argument, int kind) {
        super();
        this.kind = kind;
        this.workManagerImpl = scheduler;
        this.argument = argument;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                Scheduler2 scheduler2 = this.workManagerImpl;
                TransactionalDatabase roomDatabase = scheduler2.workDatabase;
                // All cancellations happen between c() and j(), and j() runs even if a cancel
                // throws.
                roomDatabase.c();
                try {
                    CancelWorkTask.cancelWork(scheduler2, ((UUID) this.argument).toString());
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
                // Schedulers rerun once per call, not once per id, and only after j().
                SchedulerRunner.schedule(scheduler2.configuration, scheduler2.workDatabase, scheduler2.schedulers);
                return;
            }
            default: {
                Scheduler2 scheduler = this.workManagerImpl;
                WorkDatabase workDatabase = scheduler.workDatabase;
                workDatabase.c();
                try {
                    for (String str : (ArrayList<String>) workDatabase.u().l((String) this.argument)) {
                        CancelWorkTask.cancelWork(scheduler, str);
                    }
                    workDatabase.n();
                } finally {
                    workDatabase.j();
                }
                SchedulerRunner.schedule(scheduler.configuration, scheduler.workDatabase, scheduler.schedulers);
                return;
            }
        }
    }
}
