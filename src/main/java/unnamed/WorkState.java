/*
 * Lists four work states: idle, queuing, queued and running.
 */
package unnamed;

public enum WorkState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
