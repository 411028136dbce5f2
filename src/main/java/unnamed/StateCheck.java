/*
 * Reports two boolean conditions of an object: whether it is ready and whether it is active.
 */
package unnamed;

public interface StateCheck {
	
	boolean isReady();
	
	boolean isActive();
}
