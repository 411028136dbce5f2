package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CancelWorkRunnableTest {

    public static class IdleWorker extends Worker {
        public IdleWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @Test
    public void cancelByNameCancelsEveryWorkUnderTheUniqueName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Executor direct = Runnable::run;
        // WorkManager with a synchronous executor and its in-memory database.
        WorkManagerImpl workManager = new WorkManagerImpl(context,
                new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build(),
                new WorkManagerTaskExecutor(direct), true);
        WorkManagerImpl.setDelegate(workManager);
        OneTimeWorkRequest first = new OneTimeWorkRequest.Builder(IdleWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS).build();
        OneTimeWorkRequest then = new OneTimeWorkRequest.Builder(IdleWorker.class).build();
        workManager.beginUniqueWork("StatsUpdateWorker_one_time", ExistingWorkPolicy.REPLACE, first)
                .then(then).enqueue().getResult().get();

        // As BaseWorker.cancelWorkByName hands it to the task executor.
        workManager.getWorkTaskExecutor().executeOnTaskThread(
                new CancelWorkRunnable(workManager, "StatsUpdateWorker_one_time", 1));

        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("StatsUpdateWorker_one_time").get();
        assertEquals(2, infos.size());
        for (WorkInfo info : infos) {
            assertEquals(WorkInfo.State.CANCELLED, info.getState());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
