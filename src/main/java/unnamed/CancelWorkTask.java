package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;

/**
 * Base of the cancel runnables (WorkManager's CancelWorkRunnable); run() runs execute().
 */
public abstract class CancelWorkTask implements Runnable {
    @Override
    public void run() {
        execute();
    }

    public void execute() {
    }

    /**
     * Marks the work and every work depending on it CANCELLED (finished work keeps its state),
     * stops it in the processor and removes it from every scheduler.
     */
    public static void cancelWork(WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(workSpecId);
        while (!idsToProcess.isEmpty()) {
            String id = idsToProcess.remove();
            WorkInfo.State state = workSpecDao.getState(id);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, id);
            }
            idsToProcess.addAll(workDatabase.dependencyDao().getDependentWorkIds(id));
        }
        workManager.getProcessor().stopAndCancelWork(workSpecId);
        for (Scheduler scheduler : workManager.getSchedulers()) {
            scheduler.cancel(workSpecId);
        }
    }
}
