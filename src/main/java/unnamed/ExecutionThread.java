/*
 * Two execution targets, the main thread and a background thread, with no behavior attached.
 */
package unnamed;

public enum ExecutionThread {

  MAIN_THREAD,

  BG_THREAD
}
