/*
 * Orientation helper whose instances share one static mode-13 MultiModeHelper.
 */
package unnamed;

public final class ViewSetup extends OrientationHelper {
    public static final MultiModeHelper defaultFactory = new MultiModeHelper(13);

    public ViewSetup(ViewHost host) {
        super(host);
    }
}
