package unnamed;

/** Hands out the measurement worker that DispatchExecutor kind 5 queues its commands on. */
public interface TaskRunnerProvider {
    ScreenScheduler getRunner();
}
