/*
 * Abstract session base that also implements SessionListener, and defines a zero FLAGS_NONE
 * constant.
 */
package unnamed;

public abstract class FlaggedBase extends AbstractSession implements SessionListener {

    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }
}
