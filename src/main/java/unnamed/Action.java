/*
 * Abstract command type whose subclasses supply the work that execute() performs.
 */
package unnamed;

public abstract class Action {
    public abstract void execute();
}
