/*
 * Four shared MotionStrategy instances, FIRST to FOURTH, created when the class loads; the class
 * adds nothing to BaseHolder.
 */
package unnamed;

public final class MotionStrategy extends BaseHolder  {
  public static final MotionStrategy FIRST = new MotionStrategy();
  public static final MotionStrategy SECOND  = new MotionStrategy();
  public static final MotionStrategy THIRD = new MotionStrategy();
  public static final MotionStrategy FOURTH  = new MotionStrategy();

}
