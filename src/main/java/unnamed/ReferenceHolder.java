/*
 * Adds nothing to WorkerTaskRunner and only gives it a distinct final type.
 */
package unnamed;

public final class ReferenceHolder extends WorkerTaskRunner {
}
