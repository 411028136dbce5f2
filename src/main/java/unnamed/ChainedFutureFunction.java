/*
 * Ignores its input and builds a chain of futures from the settings in control.a0. It creates an
 * ExecutorTaskRunner from those settings and fills its pendingTasks according to mode, config.c,
 * config.b.s, config.g and taskType. When tasks were queued, an optional waiter future, an li step
 * and a DelegatingAdapter run ahead of the mi step that receives captureConfigs. A TaskRunnable2
 * holding the worker is then attached to the final chain on the runner's executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ChainedFutureFunction implements E9 {
    public final Rh control;
    public final List captureConfigs;
    public final int mode;
    public final int taskParam;
    public final int taskType;

    public ChainedFutureFunction(Rh control, ArrayList captureConfigs, int mode, int taskParam, int taskType) {
        this.control = control;
        this.captureConfigs = captureConfigs;
        this.mode = mode;
        this.taskParam = taskParam;
        this.taskType = taskType;
    }

    @Override
    public final T20 apply(Object input) {
        ui config = this.control.a0;
        aG quirks = config.d;
        FeatureFlags2 flags = new FeatureFlags2(quirks, 1);
        int templateType = config.g;
        boolean optionEnabled = config.f;
        Executor executor = config.e;
        Rh owner = config.a;
        ExecutorTaskRunner runner = new ExecutorTaskRunner(templateType, executor, owner, optionEnabled, flags);
        ArrayList tasks = runner.pendingTasks;
        int currentMode = this.mode;
        Rh taskOwner = config.a;
        // Mode 0 queues a ki first, so it comes before any task added below.
        if(currentMode == 0) {
            tasks.add(new ki(taskOwner));
        }

        boolean tasksEnabled = config.c;
        int param = this.taskParam;
        if(tasksEnabled) {
            // AePrecaptureStage is chosen only when config.b.s is false, config.g is not 3 and
            // taskType is not 1. If any one of these fails, a ti that also receives config.e is
            // queued instead.
            if(!config.b.s && config.g != 3 && this.taskType != 1) {
                tasks.add(new AePrecaptureStage(taskOwner, param, flags));
            } else {
                Executor taskExecutor = config.e;
                tasks.add(new ti(taskOwner, param, taskExecutor));
            }
        }

        // VV.D is the starting future; it stays in place when no tasks were queued or when
        // worker.a() is false.
        T20 future = VV.D;
        boolean empty = tasks.isEmpty();
        ni worker = runner.worker;
        Executor runnerExecutor = runner.executor;
        // With an empty task list the pre-steps are skipped, and mi chains directly on VV.D.
        if(!empty) {
            if(worker.a()) {
                // The waiter's deferredResult replaces VV.D, so the later stages wait on whatever
                // the listener completes.
                CaptureResultWaiter waiter = new CaptureResultWaiter(0L, null);
                runner.listener.a(waiter);
                future = waiter.deferredResult;
            }

            YO preChain = YO.b(future);
            li preTask = new li(param, runner);
            future = eY0.x(eY0.x(preChain, preTask, runnerExecutor), new DelegatingAdapter(7, runner), runnerExecutor);
        }

        YO chain = YO.b(future);
        ArrayList configs = (ArrayList) this.captureConfigs;
        mi submitTask = new mi(runner, param, configs);
        YO result = eY0.x(chain, submitTask, runnerExecutor);
        result.a(new TaskRunnable2(8, worker), runnerExecutor);
        return eY0.t(result);
    }
}
