package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class CancelWorkByTagRunnable extends CancelRunnable {
    public final Scheduler2 workManager;
    public final String tag;
    public final boolean stopForegroundService;

    public CancelWorkByTagRunnable(Scheduler2 workManager, String tag) {
        super();
        this.workManager = workManager;
        this.tag = tag;
        this.stopForegroundService = false;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.workManager.database;
        workDatabase.c();
        try {
            for (String workSpecId : (ArrayList<String>) workDatabase.u().k(this.tag)) {
                CancelRunnable.cancelWorkById(this.workManager, workSpecId);
            }
            workDatabase.n();
        } finally {
            workDatabase.j();
        }
        if (this.stopForegroundService) {
            WorkSchedulers.scheduleWorkSpecs(this.workManager.configuration, this.workManager.database, this.workManager.workSpecs);
        }
    }
}
