/*
 * Abstract task whose subclasses must implement execute. The onStart, onStop and onCancel hooks do
 * nothing unless overridden.
 */
package unnamed;

public abstract class ScheduledTask {

    public abstract void execute();

    public void onStart() {
    }

    public void onStop() {
    }

    public void onCancel() {
    }
}
