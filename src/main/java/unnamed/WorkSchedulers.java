/*
 * Hands database work specs to a set of schedulers. Inside one database transaction it reads the
 * pending specs and the limited-slot eligible specs, stamps both with the current time, merges
 * them, and reads the full eligible list. After the commit, schedulers with limited slots get the
 * merged list and the other schedulers get the full list.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkSchedulers {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    /**
     * Stamps every spec with one shared System.currentTimeMillis value. An empty list does
     * nothing, and the clock is only checked for null.
     */
    public static void markScheduled(WorkSpecDao dao, WorkPolicyHelper clock, ArrayList<WorkSpec> workSpecs) {
        if (workSpecs.size() > 0) {
            clock.getClass();
            long now = System.currentTimeMillis();
            for (WorkSpec workSpec : workSpecs) {
                dao.setScheduledTime(now, workSpec.id);
            }
        }
    }

    public static void scheduleWorkSpecs(ThreadPoolConfig configuration, WorkDatabase workDatabase,
                    List<Scheduler2> schedulers) {
        // With no schedulers, the method returns before touching the database.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao dao = workDatabase.workSpecDao();

        ArrayList<WorkSpec> eligibleWorkSpecsForLimitedSlots;
        ArrayList<WorkSpec> allEligibleWorkSpecs;

        // Reads and stamps commit together. endTransaction in the finally block rolls back if
        // setTransactionSuccessful was not reached.
        workDatabase.beginTransaction();
        try {
            // Get pending work and mark it as scheduled.
            ArrayList<WorkSpec> pendingWorkSpecs = dao.getPendingWorkSpecs();
            markScheduled(dao, configuration.clock, pendingWorkSpecs);
            // configuration.keepAliveSeconds is passed as the argument to getEligibleWorkSpecs.
            eligibleWorkSpecsForLimitedSlots = dao.getEligibleWorkSpecs(configuration.keepAliveSeconds);
            markScheduled(dao, configuration.clock, eligibleWorkSpecsForLimitedSlots);

            // Now merge.
            eligibleWorkSpecsForLimitedSlots.addAll(pendingWorkSpecs);
            allEligibleWorkSpecs = dao.getAllEligibleWorkSpecs();

            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Now schedule
        if (eligibleWorkSpecsForLimitedSlots.size() > 0) {
            WorkSpec[] eligibleArray = new WorkSpec[eligibleWorkSpecsForLimitedSlots.size()];
            eligibleArray = eligibleWorkSpecsForLimitedSlots.toArray(eligibleArray);
            // Delegate to the underlying schedulers.
            for (Scheduler2 scheduler : schedulers) {
                // Each scheduler receives exactly one of the two arrays, chosen by
                // hasLimitedSchedulingSlots; an array is sent only when it is non-empty.
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }
        // Now, the workSpecs eligible to reschedule.
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] eligibleArray = new WorkSpec[allEligibleWorkSpecs.size()];
            eligibleArray = allEligibleWorkSpecs.toArray(eligibleArray);
            // Delegate to the underlying schedulers.
            for (Scheduler2 scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }
    }
}
