/*
 * Five states a worker can be in, with ordinals 0 to 4 following the order declared here.
 */
package unnamed;

public enum WorkerState {
   CPU_ACQUIRED,
   BLOCKING,
   PARKING,
   DORMANT,
   TERMINATED
}
