package unnamed;

/** Marker of an object handed on as a task's payload (TaskRunnable2 kind 10 takes a PendingOpenState as one). */
public interface Holder {
}
