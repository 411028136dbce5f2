package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * One work record with everything its WorkInfo is built from (MultiModeHandler's default kind
 * converts a list of them): the served WorkManager's WorkSpec.WorkInfoPojo holds only the id,
 * state, output, attempts, generation, tags and progress, so the schedule fields are kept here.
 */
public final class WorkInfoRecord {
    public String id;
    public WorkInfo.State state;
    /** The work's output data. */
    public Data constraints;
    public Constraints input;
    public long initialDelay;
    /** The repeat interval; 0 for one-off work. */
    public long interval;
    /** The flex interval of periodic work. */
    public long periodStart;
    public int retryCount;
    public BackoffPolicy backoffPolicy;
    public long backoffDelay;
    public long lastEnqueueTime;
    public int periodCount;
    public int outOfQuotaPolicy;
    public int generation;
    public long scheduleOverride;
    public List<String> tags;
    public List<Data> progress;
}
