/*
 * Interface for objects that expose a CoordinatorBehavior through one getter.
 */
package unnamed;

public interface BehaviorHolder {
    CoordinatorBehavior getBehavior();
}
