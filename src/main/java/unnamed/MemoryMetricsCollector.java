/*
 * Samples runtime heap usage. startCollecting schedules a repeating TaskRunner on a single-thread
 * scheduled executor, with the first run starting at once. buildSample turns total memory minus
 * free memory into a MemoryMetric that carries a session-derived timestamp. The executor, the
 * runtime and the concurrent metricsQueue are created once per collector and shared by its tasks.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Collects the memory metrics.
 */
public final class MemoryMetricsCollector {

  public static final PerfLogger logger = PerfLogger.getInstance();

  public ScheduledFuture scheduledTask;
  public long intervalMillis;
  public final ScheduledExecutorService executor;

  public final ConcurrentLinkedQueue metricsQueue;

  public final Runtime runtime;

  public MemoryMetricsCollector() {
    ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    Runtime runtime = Runtime.getRuntime();
    scheduledTask = null;
    // -1 marks that no interval has been set yet, and intervalMillis keeps that value until
    // startCollecting runs.
    intervalMillis = -1L;
    executor = scheduledExecutorService;
    metricsQueue = new ConcurrentLinkedQueue();
    this.runtime = runtime;
  }

  /**
   * Starts collecting the memory info in the specified interval.
   */
  public final synchronized void startCollecting(
    long intervalMillis, MemoryState session) {
    // The method is synchronized, so concurrent starts cannot interleave their writes to
    // intervalMillis and scheduledTask.
    this.intervalMillis = intervalMillis;
    try {
      // The delay is 0, so the first sample runs right away. scheduleAtFixedRate throws
      // IllegalArgumentException for an interval of 0 or less, and that exception is not caught
      // here.
      scheduledTask =
        executor.scheduleAtFixedRate(new TaskRunner(this, session, 0), 0L, intervalMillis, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      // A RejectedExecutionException, for example after the executor has been shut down, is only
      // logged. scheduledTask then keeps whatever value it had before.
      logger.logWarning("Unable to start collecting Memory Metrics: " + e.getMessage());
    }
  }

  /**
   * Creates a MemoryMetrics proto from the available memory information for the specified session
   * time.
   */
  public final MemoryMetric buildSample(MemoryState session) {
    // With no session there is no timestamp to use, so the method returns no sample.
    if (session == null) {
      return null;
    }

    long sessionStart = session.startTime;
    // The timestamp is the session start plus the elapsed time.
    long sessionTime = session.getElapsedTime() + sessionStart;

    MessageBuilder memMetricsBuilder = MemoryMetric.newBuilder();
    // Each direct write to memMetricsBuilder.instance comes after a copyOnWrite call.
    memMetricsBuilder.copyOnWrite();
    MemoryMetric.setTimestamp((MemoryMetric) memMetricsBuilder.instance, sessionTime);

    MemoryUnit memoryUnit = MemoryUnit.BYTES;
    Runtime runtime = this.runtime;
    long totalMemory = runtime.totalMemory();
    long freeMemory = runtime.freeMemory();

    // For example, a total of 64,000,000 with 16,000,000 free gives 48,000,000 bytes in use before
    // the unit conversion and int clamping below.
    long usedMemory = totalMemory - freeMemory;
    int usedMemoryBytes = FileUtil.clampToInt(memoryUnit.toKilobytes(usedMemory));
    memMetricsBuilder.copyOnWrite();
    MemoryMetric.setUsedKilobytes((MemoryMetric) memMetricsBuilder.instance, usedMemoryBytes);

    return (MemoryMetric) memMetricsBuilder.build();
  }
}
