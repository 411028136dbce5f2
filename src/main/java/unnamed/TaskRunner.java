/*
 * Builds one memory metric from the captured MemoryState through the collector and appends it to
 * the collector's metricsQueue, or queues nothing when buildMemoryMetric returns null. The variant
 * fixed at construction selects a branch, but both branches run identical steps, so every variant
 * behaves alike.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final int variant;
    public final MemoryMetricsCollector collector;
    public final MemoryState state;

    public TaskRunner(MemoryMetricsCollector memoryMetricsCollector, MemoryState memoryState, int i) {
        this.variant = i;
        this.collector = memoryMetricsCollector;
        this.state = memoryState;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                MemoryMetricsCollector memoryMetricsCollector = this.collector;
                MemoryMetric buildMemoryMetric = memoryMetricsCollector.buildMemoryMetric(this.state);
                if (buildMemoryMetric != null) {
                    // Runs on whichever thread executes this Runnable, so the queue receives
                    // additions from that thread.
                    memoryMetricsCollector.metricsQueue.add(buildMemoryMetric);
                }
                return;
            }
            default: {
                MemoryMetricsCollector memoryMetricsCollector2 = this.collector;
                MemoryMetric buildMemoryMetric2 = memoryMetricsCollector2.buildMemoryMetric(this.state);
                if (buildMemoryMetric2 != null) {
                    memoryMetricsCollector2.metricsQueue.add(buildMemoryMetric2);
                }
                return;
            }
        }
    }
}
