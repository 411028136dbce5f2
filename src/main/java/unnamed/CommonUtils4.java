package unnamed;

/**
 * BitmapUtils under the name its Java users call it by (ChildContainerView, ClearTextIconHandler, SwitchSupplier,
 * TaskProvider, ...): its static helpers are BitmapUtils' own.
 */
public abstract class CommonUtils4 extends BitmapUtils {
}
